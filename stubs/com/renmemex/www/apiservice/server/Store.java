/*
 * Stand-in for the data of the app's hprose backend (not served here): the in-memory records of
 * StandInServer, loaded from seed.json beside this class, and the small helpers its services share.
 */
package com.renmemex.www.apiservice.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.renmemex.www.apiservice.Models.Ads;
import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Category;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Dic;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.Owelogs;
import com.renmemex.www.apiservice.Models.RefundM;
import com.renmemex.www.apiservice.Models.ResultPage;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouse;
import com.renmemex.www.apiservice.Models.WareHouseItems;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {
    /** A shop account: name (company), account (login name), password. */
    public static class Account {
        public String name;
        public String account;
        public String password;
    }

    List<Account> accounts;
    Map<String, Account> tokens = new HashMap<>();
    List<Category> categories;
    List<Items> items;
    List<Customer> customers;
    List<WareHouse> warehouses;
    List<WareHouseItems> stock;
    List<StockLog> stockLogs;
    List<Order> orders;
    List<Owelogs> owelogs;
    List<RefundM> refunds = new ArrayList<>();
    Map<String, List<Dic>> dics;
    List<Ads> ads;
    JSONObject update;
    private int serial;

    static Store load() {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) > 0) {
                bos.write(buf, 0, r);
            }
            seed = JSON.parseObject(new String(bos.toByteArray(), StandardCharsets.UTF_8), Feature.AllowComment);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store s = new Store();
        s.accounts = seed.getJSONArray("accounts").toJavaList(Account.class);
        s.categories = seed.getJSONArray("categories").toJavaList(Category.class);
        s.items = seed.getJSONArray("items").toJavaList(Items.class);
        s.customers = seed.getJSONArray("customers").toJavaList(Customer.class);
        s.warehouses = seed.getJSONArray("warehouses").toJavaList(WareHouse.class);
        s.stock = seed.getJSONArray("stock").toJavaList(WareHouseItems.class);
        s.stockLogs = seed.getJSONArray("stockLogs").toJavaList(StockLog.class);
        s.orders = seed.getJSONArray("orders").toJavaList(Order.class);
        s.owelogs = seed.getJSONArray("owelogs").toJavaList(Owelogs.class);
        s.dics = seed.getObject("dics", new TypeReference<Map<String, List<Dic>>>() {});
        s.ads = seed.getJSONArray("ads").toJavaList(Ads.class);
        s.update = seed.getJSONObject("update");
        for (Items item : s.items) {
            Category category = s.category(item.getCategory_uuid());
            item.setCategory_name(category == null ? null : category.getName());
            pinyin(item);
        }
        for (WareHouseItems row : s.stock) {
            row.setItem_name(s.item(row.getItem_uuid()).getName());
        }
        return s;
    }

    Category category(String uuid) {
        for (Category c : categories) {
            if (c.getUuid().equals(uuid)) {
                return c;
            }
        }
        return null;
    }

    Items item(String uuid) {
        for (Items i : items) {
            if (i.getUuid().equals(uuid)) {
                return i;
            }
        }
        return null;
    }

    Customer customer(String uuid) {
        for (Customer c : customers) {
            if (c.getUuid().equals(uuid)) {
                return c;
            }
        }
        return null;
    }

    WareHouse warehouse(String uuid) {
        for (WareHouse w : warehouses) {
            if (w.getUuid().equals(uuid)) {
                return w;
            }
        }
        return null;
    }

    /** The stock row of an item in a warehouse, added (empty) when create is set and there is none. */
    WareHouseItems stockRow(String warehouseUuid, String itemUuid, boolean create) {
        for (WareHouseItems row : stock) {
            if (row.getWarehouse_uuid().equals(warehouseUuid) && row.getItem_uuid().equals(itemUuid)) {
                return row;
            }
        }
        if (!create) {
            return null;
        }
        WareHouseItems row = new WareHouseItems();
        row.setWarehouse_uuid(warehouseUuid);
        row.setItem_uuid(itemUuid);
        row.setItem_name(item(itemUuid).getName());
        row.setCost_price(BigDecimal.ZERO);
        stock.add(row);
        return row;
    }

    /** An item's stock over all warehouses. */
    int quantity(String itemUuid) {
        int q = 0;
        for (WareHouseItems row : stock) {
            if (row.getItem_uuid().equals(itemUuid)) {
                q += row.getQuantity();
            }
        }
        return q;
    }

    /** Serial number of an order or stock operation: time of day plus a running number. */
    String nextSerial() {
        serial++;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", serial);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Sets py (initials) and fullpy (whole syllables) of an item from its name, for search. */
    static void pinyin(Items item) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder py = new StringBuilder();
        StringBuilder fullpy = new StringBuilder();
        for (char c : item.getName().toCharArray()) {
            String[] syllables = null;
            try {
                syllables = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (syllables == null || syllables.length == 0) {
                py.append(Character.toLowerCase(c));
                fullpy.append(Character.toLowerCase(c));
            } else {
                py.append(syllables[0].charAt(0));
                fullpy.append(syllables[0]);
            }
        }
        item.setPy(py.toString());
        item.setFullpy(fullpy.toString());
    }

    /** One page (1-based) of a list. */
    static <T> ResultPage<T> page(List<T> all, int page, int size) {
        ResultPage<T> result = new ResultPage<>();
        int from = Math.min(all.size(), Math.max(page - 1, 0) * Math.max(size, 0));
        int to = Math.min(all.size(), from + Math.max(size, 0));
        result.setStatus(200);
        result.setMessage("成功");
        result.setData(new ArrayList<>(all.subList(from, to)));
        return result;
    }

    static <T> ResultPage<T> failPage(String message) {
        ResultPage<T> result = new ResultPage<>();
        result.setStatus(400);
        result.setMessage(message);
        result.setData(new ArrayList<T>());
        return result;
    }

    static <T> ApiSingle<T> ok(String message, T data) {
        ApiSingle<T> result = new ApiSingle<>();
        result.setStatus(200);
        result.setMessage(message);
        result.setData(data);
        return result;
    }

    static <T> ApiSingle<T> fail(String message) {
        ApiSingle<T> result = new ApiSingle<>();
        result.setStatus(400);
        result.setMessage(message);
        return result;
    }
}
