/*
 * Stand-in for the services of the app's hprose backend (not served here): one small service
 * object per namespace, published by StandInServer, working on the records of StandInServer.store.
 * Answers are ResultPage (lists) or ApiSingle (one value): status 200 on success (register: 2000),
 * otherwise 400 with a message the screens toast. Stock log and order types: 1 stock out (sale),
 * 2 stock in, 3 loss, 4 returned goods.
 */
package com.renmemex.www.apiservice.server;

import com.renmemex.www.apiservice.Models.Ads;
import com.renmemex.www.apiservice.Models.ApiSingle;
import com.renmemex.www.apiservice.Models.Category;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Dic;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.Owelogs;
import com.renmemex.www.apiservice.Models.RefundM;
import com.renmemex.www.apiservice.Models.ReportModel;
import com.renmemex.www.apiservice.Models.ResultPage;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouse;
import com.renmemex.www.apiservice.Models.WareHouseItems;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every service reads and changes the shared records of StandInServer.store in place;
 * ItemsService.getList, for one, writes each item's current total quantity into the stored item
 * before listing it. Calls that move stock check all their lines first and only then change
 * anything, so a rejected batch leaves the store as it was, and each accepted batch gets one
 * serial from nextSerial that its order, stock logs and debt logs share. Stock is kept per
 * warehouse in WareHouseItems rows, and inStock keeps a row's cost price as a weighted average
 * rounded to two decimals: 10 at 2.00 plus 5 costing 15 gives 35 / 15 = 2.33.
 */
@SuppressWarnings("rawtypes")
public class Services {

    private static Store store() {
        return StandInServer.store;
    }

    /** A filter value as a non-empty string, or null. */
    private static String str(Map filter, String key) {
        Object v = filter == null ? null : filter.get(key);
        return v == null || "".equals(v.toString().trim()) ? null : v.toString().trim();
    }

    /** A filter value that is a list or an array, as yyyy-MM-dd days. */
    private static List<String> days(Map filter, String key) {
        Object v = filter == null ? null : filter.get(key);
        List<String> list = new ArrayList<>();
        if (v instanceof Object[]) {
            v = Arrays.asList((Object[]) v);
        }
        if (v instanceof List) {
            for (Object o : (List) v) {
                list.add(day(o.toString()));
            }
        } else if (v != null) {
            list.add(day(v.toString()));
        }
        return list;
    }

    /** The yyyy-MM-dd part of a date or time. */
    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static BigDecimal orZero(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static void owe(Customer customer, BigDecimal amount, String serial, String remark) {
        customer.setOweamount(orZero(customer.getOweamount()).add(amount));
        Owelogs log = new Owelogs();
        log.setCustomerUuid(customer.getUuid());
        log.setCustomerName(customer.getName());
        log.setSerialNumber(serial);
        log.setAmount(amount);
        log.setRemark(remark);
        log.setCreateUserName(StandInServer.account().name);
        log.setCreateTime(Store.now());
        store().owelogs.add(log);
    }

    private static StockLog log(StockLog line, int type, String serial, Items item, WareHouse warehouse) {
        StockLog log = new StockLog();
        log.setSerial_number(serial);
        log.setType(type);
        log.setItem_uuid(item.getUuid());
        log.setItem_name(item.getName());
        log.setWarehouse_uuid(warehouse == null ? null : warehouse.getUuid());
        log.setWarehouse_name(warehouse == null ? null : warehouse.getName());
        log.setCustomer_uuid(line.getCustomer_uuid());
        log.setCustomer_name(line.getCustomer_name());
        log.setCustomer_mobile(line.getCustomer_mobile());
        log.setQuantity(line.getQuantity());
        log.setReason(line.getReason());
        log.setCreatetime(Store.now());
        store().stockLogs.add(log);
        return log;
    }

    /** The stock of an item in the lines' warehouses must cover what the lines take out. */
    private static String checkTakeOut(List<StockLog> list, boolean byWarehouse) {
        Map<String, Integer> need = new HashMap<>();
        for (StockLog line : list) {
            Items item = store().item(line.getItem_uuid());
            if (item == null) {
                return "商品不存在";
            }
            if (byWarehouse && store().warehouse(line.getWarehouse_uuid()) == null) {
                return "请选择仓库";
            }
            if (line.getQuantity() <= 0) {
                return "数量必须大于0: " + item.getName();
            }
            String key = (byWarehouse ? line.getWarehouse_uuid() : "") + "/" + item.getUuid();
            int q = need.getOrDefault(key, 0) + line.getQuantity();
            need.put(key, q);
            WareHouseItems row = byWarehouse ? store().stockRow(line.getWarehouse_uuid(), item.getUuid(), false) : null;
            int have = byWarehouse ? (row == null ? 0 : row.getQuantity()) : store().quantity(item.getUuid());
            if (have < q) {
                return "库存不足: " + item.getName() + " 现有库存" + have;
            }
        }
        return null;
    }

    public static class MemberService {
        public ApiSingle<String> login(String account, String password) {
            for (Store.Account a : store().accounts) {
                if (a.account.equals(account) && a.password.equals(password)) {
                    String token = UUID.randomUUID().toString();
                    store().tokens.put(token, a);
                    return Store.ok("登录成功", token);
                }
            }
            return Store.fail("账号或密码错误");
        }

        public ApiSingle<String> register(String name, String account, String password) {
            if (name == null || "".equals(name) || account == null || "".equals(account)
                    || password == null || "".equals(password)) {
                return Store.fail("请填写完整");
            }
            for (Store.Account a : store().accounts) {
                if (a.account.equals(account)) {
                    return Store.fail("账号已存在");
                }
            }
            Store.Account a = new Store.Account();
            a.name = name;
            a.account = account;
            a.password = password;
            store().accounts.add(a);
            ApiSingle<String> result = Store.ok("注册成功", account);
            result.setStatus(2000);
            return result;
        }

        public ApiSingle<String> changePWD(String oldPassword, String newPassword) {
            Store.Account a = StandInServer.account();
            if (!a.password.equals(oldPassword)) {
                return Store.fail("原密码错误");
            }
            if (newPassword == null || "".equals(newPassword)) {
                return Store.fail("请输入新密码");
            }
            a.password = newPassword;
            return Store.ok("修改成功", a.account);
        }

        public Map<String, String> getInfo() {
            Store.Account a = StandInServer.account();
            Map<String, String> info = new LinkedHashMap<>();
            info.put("name", a.name);
            info.put("account", a.account);
            return info;
        }
    }

    public static class ItemsService {
        /** filter: {category_uuid} or {py, fullpy, name} (an item matching any of them). */
        public ResultPage<Items> getList(int page, int size, Map filter, String order) {
            String category = str(filter, "category_uuid");
            String py = str(filter, "py");
            String fullpy = str(filter, "fullpy");
            String name = str(filter, "name");
            List<Items> found = new ArrayList<>();
            for (Items item : store().items) {
                if (category != null && !category.equals(item.getCategory_uuid())) {
                    continue;
                }
                if ((py != null || fullpy != null || name != null)
                        && !(py != null && item.getPy().contains(py.toLowerCase())
                        || fullpy != null && item.getFullpy().contains(fullpy.toLowerCase())
                        || name != null && item.getName().contains(name))) {
                    continue;
                }
                item.setQuantity(store().quantity(item.getUuid()));
                found.add(item);
            }
            return Store.page(found, page, size);
        }

        public ApiSingle<Items> add(Items items) {
            if (items.getName() == null || "".equals(items.getName().trim())) {
                return Store.fail("请输入商品名称");
            }
            Items item = new Items();
            item.setUuid(Store.uuid());
            String message = copy(items, item);
            if (message != null) {
                return Store.fail(message);
            }
            store().items.add(item);
            return Store.ok("添加成功", item);
        }

        public ApiSingle<Items> edit(Items items) {
            Items item = store().item(items.getUuid());
            if (item == null) {
                return Store.fail("商品不存在");
            }
            if (items.getName() == null || "".equals(items.getName().trim())) {
                return Store.fail("请输入商品名称");
            }
            String message = copy(items, item);
            if (message != null) {
                return Store.fail(message);
            }
            item.setQuantity(store().quantity(item.getUuid()));
            return Store.ok("修改成功", item);
        }

        private String copy(Items from, Items to) {
            Category category = store().category(from.getCategory_uuid());
            if (category == null) {
                return "请选择商品分类";
            }
            to.setName(from.getName().trim());
            to.setSpec(from.getSpec());
            to.setUnit(from.getUnit());
            to.setCategory_uuid(category.getUuid());
            to.setCategory_name(category.getName());
            to.setStock_max(from.getStock_max());
            to.setStock_min(from.getStock_min());
            to.setExpirationtime(from.getExpirationtime());
            Store.pinyin(to);
            return null;
        }
    }

    public static class CategoryService {
        public ResultPage<Category> getList(int page, int size, Map filter) {
            return Store.page(store().categories, page, size);
        }
    }

    public static class CustomerService {
        /** filter: {type} ("1" buyers, "2" suppliers) or none for all. */
        public ResultPage<Customer> getList(int page, int size, Map filter) {
            String type = str(filter, "type");
            List<Customer> found = new ArrayList<>();
            for (Customer c : store().customers) {
                if (type == null || type.equals(c.getType())) {
                    found.add(c);
                }
            }
            return Store.page(found, page, size);
        }

        /** Customers in debt; the bill list shows each one's debt as its tradeamount. */
        public ResultPage<Customer> getOweList(int page, int size, Map filter) {
            List<Customer> found = new ArrayList<>();
            for (Customer c : store().customers) {
                if (orZero(c.getOweamount()).signum() > 0) {
                    Customer bill = new Customer();
                    bill.setUuid(c.getUuid());
                    bill.setName(c.getName());
                    bill.setMobile(c.getMobile());
                    bill.setAddress(c.getAddress());
                    bill.setType(c.getType());
                    bill.setOweamount(c.getOweamount());
                    bill.setTradeamount(c.getOweamount());
                    found.add(bill);
                }
            }
            return Store.page(found, page, size);
        }

        /** filter: {uuid} of the customer, or none for all; newest first. */
        public ResultPage<Owelogs> getOweLogList(int page, int size, Map filter) {
            String uuid = str(filter, "uuid");
            List<Owelogs> found = new ArrayList<>();
            for (Owelogs log : newestFirst(store().owelogs)) {
                if (uuid == null || uuid.equals(log.getCustomerUuid())) {
                    found.add(log);
                }
            }
            return Store.page(found, page, size);
        }

        public ApiSingle<Customer> repayment(String uuid, String amount) {
            Customer customer = store().customer(uuid);
            if (customer == null) {
                return Store.fail("客户不存在");
            }
            BigDecimal paid;
            try {
                paid = new BigDecimal(amount.trim());
            } catch (RuntimeException e) {
                return Store.fail("金额输入错误");
            }
            if (paid.signum() <= 0) {
                return Store.fail("还款金额必须大于0");
            }
            if (paid.compareTo(orZero(customer.getOweamount())) > 0) {
                return Store.fail("还款金额大于欠款" + orZero(customer.getOweamount()));
            }
            owe(customer, paid.negate(), store().nextSerial(), "还款");
            return Store.ok("还款成功", customer);
        }

        public ApiSingle<Customer> add(Customer customer) {
            if (customer.getName() == null || "".equals(customer.getName().trim())) {
                return Store.fail("请输入客户名称");
            }
            if (customer.getMobile() == null || "".equals(customer.getMobile().trim())) {
                return Store.fail("请输入手机号");
            }
            Customer c = new Customer();
            c.setUuid(Store.uuid());
            c.setName(customer.getName().trim());
            c.setMobile(customer.getMobile().trim());
            c.setAddress(customer.getAddress());
            c.setType("2".equals(customer.getType()) ? "2" : "1");
            c.setTradeamount(BigDecimal.ZERO);
            c.setOweamount(BigDecimal.ZERO);
            store().customers.add(c);
            return Store.ok("添加成功", c);
        }
    }

    public static class WareHouseService {
        public ResultPage<WareHouse> getList(int page, int size, Map filter) {
            for (WareHouse w : store().warehouses) {
                int kinds = 0;
                for (WareHouseItems row : store().stock) {
                    if (row.getWarehouse_uuid().equals(w.getUuid()) && row.getQuantity() > 0) {
                        kinds++;
                    }
                }
                w.setTotal(kinds);
            }
            return Store.page(store().warehouses, page, size);
        }

        public ApiSingle<WareHouse> add(WareHouse wareHouse) {
            if (wareHouse.getName() == null || "".equals(wareHouse.getName().trim())) {
                return Store.fail("请输入仓库名称");
            }
            WareHouse w = new WareHouse();
            w.setUuid(Store.uuid());
            w.setName(wareHouse.getName().trim());
            store().warehouses.add(w);
            return Store.ok("添加成功", w);
        }

        public ApiSingle<WareHouse> edit(WareHouse wareHouse) {
            WareHouse w = store().warehouse(wareHouse.getUuid());
            if (w == null) {
                return Store.fail("仓库不存在");
            }
            if (wareHouse.getName() == null || "".equals(wareHouse.getName().trim())) {
                return Store.fail("请输入仓库名称");
            }
            w.setName(wareHouse.getName().trim());
            return Store.ok("修改成功", w);
        }

        public ApiSingle<String> remove(String uuid) {
            WareHouse w = store().warehouse(uuid);
            if (w == null) {
                return Store.fail("仓库不存在");
            }
            for (WareHouseItems row : store().stock) {
                if (row.getWarehouse_uuid().equals(uuid) && row.getQuantity() > 0) {
                    return Store.fail("仓库中还有商品，不能删除");
                }
            }
            store().warehouses.remove(w);
            return Store.ok("删除成功", uuid);
        }
    }

    public static class StockService {
        /** filter: {warehouse_uuid}; the goods that warehouse holds. */
        public ResultPage<WareHouseItems> getList(int page, int size, Map filter, String order) {
            String warehouse = str(filter, "warehouse_uuid");
            List<WareHouseItems> found = new ArrayList<>();
            for (WareHouseItems row : store().stock) {
                if ((warehouse == null || warehouse.equals(row.getWarehouse_uuid())) && row.getQuantity() > 0) {
                    found.add(row);
                }
            }
            return Store.page(found, page, size);
        }

        /** filter: {type, createtime: [day] or [start, end]} (days as yyyy-MM-dd); newest first. */
        public ResultPage<Order> getOrderList(String page, String size, Map filter, String order) {
            String type = str(filter, "type");
            List<String> days = days(filter, "createtime");
            List<Order> found = new ArrayList<>();
            for (Order o : newestFirst(store().orders)) {
                String day = day(o.getCreatetime());
                if (type != null && !type.equals("" + o.getType())
                        || days.size() == 1 && !day.equals(days.get(0))
                        || days.size() > 1 && (day.compareTo(days.get(0)) < 0 || day.compareTo(days.get(1)) > 0)) {
                    continue;
                }
                found.add(o);
            }
            try {
                return Store.page(found, Integer.parseInt(page.trim()), Integer.parseInt(size.trim()));
            } catch (RuntimeException e) {
                return Store.failPage("分页参数错误");
            }
        }

        /** The stock lines of one order or stock operation. */
        public ResultPage<StockLog> getOrderDetail(String serial) {
            List<StockLog> found = new ArrayList<>();
            for (StockLog log : store().stockLogs) {
                if (log.getSerial_number().equals(serial)) {
                    found.add(log);
                }
            }
            return Store.page(found, 1, found.size());
        }
    }

    public static class StockLogService {
        /** Goods come in: lines {item_uuid, warehouse_uuid, quantity, totalamount, supplier}. */
        public ApiSingle<String> inStock(List<StockLog> list) {
            for (StockLog line : list) {
                if (store().item(line.getItem_uuid()) == null) {
                    return Store.fail("商品不存在");
                }
                if (store().warehouse(line.getWarehouse_uuid()) == null) {
                    return Store.fail("请选择仓库");
                }
                if (line.getQuantity() <= 0) {
                    return Store.fail("数量必须大于0: " + line.getItem_name());
                }
            }
            String serial = store().nextSerial();
            for (StockLog line : list) {
                Items item = store().item(line.getItem_uuid());
                WareHouseItems row = store().stockRow(line.getWarehouse_uuid(), item.getUuid(), true);
                BigDecimal amount = line.getTotalamount() == null
                        ? orZero(row.getCost_price()).multiply(BigDecimal.valueOf(line.getQuantity())) : line.getTotalamount();
                BigDecimal value = orZero(row.getCost_price()).multiply(BigDecimal.valueOf(row.getQuantity())).add(amount);
                row.setQuantity(row.getQuantity() + line.getQuantity());
                row.setCost_price(value.divide(BigDecimal.valueOf(row.getQuantity()), 2, RoundingMode.HALF_UP));
                StockLog log = log(line, 2, serial, item, store().warehouse(line.getWarehouse_uuid()));
                log.setPrice(amount.divide(BigDecimal.valueOf(line.getQuantity()), 2, RoundingMode.HALF_UP));
                log.setSubtotal(amount);
                log.setTotalamount(amount);
                Customer supplier = store().customer(line.getCustomer_uuid());
                if (supplier != null) {
                    supplier.setTradeamount(orZero(supplier.getTradeamount()).add(amount));
                }
            }
            return Store.ok("入库成功", serial);
        }

        /**
         * A sale: lines {item_uuid, warehouse_uuid, quantity, price, subtotal} and the order
         * {customer, totalamount, discountamount, payamount}; what is not paid becomes the
         * customer's debt.
         */
        public ApiSingle<String> outStock(List<StockLog> list, Order order) {
            String message = checkTakeOut(list, true);
            if (message != null) {
                return Store.fail(message);
            }
            String serial = store().nextSerial();
            BigDecimal sum = BigDecimal.ZERO;
            for (StockLog line : list) {
                Items item = store().item(line.getItem_uuid());
                WareHouseItems row = store().stockRow(line.getWarehouse_uuid(), item.getUuid(), false);
                row.setQuantity(row.getQuantity() - line.getQuantity());
                StockLog log = log(line, 1, serial, item, store().warehouse(line.getWarehouse_uuid()));
                BigDecimal price = line.getPrice() == null ? orZero(row.getCost_price()) : line.getPrice();
                BigDecimal subtotal = line.getSubtotal() == null ? price.multiply(BigDecimal.valueOf(line.getQuantity())) : line.getSubtotal();
                log.setCustomer_uuid(order.getCustomer_uuid());
                log.setCustomer_name(order.getCustomer_name());
                log.setCustomer_mobile(order.getCustomer_mobile());
                log.setPrice(price);
                log.setSubtotal(subtotal);
                log.setTotalamount(subtotal);
                sum = sum.add(subtotal);
            }
            Order o = order(order, 1, serial);
            if (o.getTotalamount() == null) {
                o.setTotalamount(sum);
            }
            o.setDiscountamount(orZero(o.getDiscountamount()));
            BigDecimal payable = o.getTotalamount().subtract(o.getDiscountamount());
            if (o.getPayamount() == null) {
                o.setPayamount(payable);
            }
            Customer customer = store().customer(o.getCustomer_uuid());
            if (customer != null) {
                customer.setTradeamount(orZero(customer.getTradeamount()).add(payable));
                if (payable.compareTo(o.getPayamount()) > 0) {
                    owe(customer, payable.subtract(o.getPayamount()), serial, "出库欠款");
                }
            }
            return Store.ok("出库成功", serial);
        }

        /** Goods leave the stock without a sale (type 3: loss), taken from the warehouses in turn. */
        public ApiSingle<String> add(List<StockLog> list, int type) {
            String message = checkTakeOut(list, false);
            if (message != null) {
                return Store.fail(message);
            }
            String serial = store().nextSerial();
            for (StockLog line : list) {
                Items item = store().item(line.getItem_uuid());
                int left = line.getQuantity();
                BigDecimal value = BigDecimal.ZERO;
                WareHouse first = null;
                for (WareHouseItems row : store().stock) {
                    if (left > 0 && row.getItem_uuid().equals(item.getUuid()) && row.getQuantity() > 0) {
                        int take = Math.min(left, row.getQuantity());
                        row.setQuantity(row.getQuantity() - take);
                        left -= take;
                        value = value.add(orZero(row.getCost_price()).multiply(BigDecimal.valueOf(take)));
                        first = first == null ? store().warehouse(row.getWarehouse_uuid()) : first;
                    }
                }
                StockLog log = log(line, type, serial, item, first);
                log.setPrice(value.divide(BigDecimal.valueOf(line.getQuantity()), 2, RoundingMode.HALF_UP));
                log.setSubtotal(value);
                log.setTotalamount(value);
            }
            return Store.ok("提交成功", serial);
        }

        /**
         * Returned goods: lines {item_uuid, quantity, totalamount} go back into the warehouse that
         * holds the item (else the first one); the order carries the customer and refundamount.
         */
        public ApiSingle<String> refund(List<StockLog> list, Order order) {
            for (StockLog line : list) {
                if (store().item(line.getItem_uuid()) == null) {
                    return Store.fail("商品不存在");
                }
                if (line.getQuantity() <= 0) {
                    return Store.fail("数量必须大于0: " + line.getItem_name());
                }
            }
            if (store().warehouses.isEmpty()) {
                return Store.fail("没有仓库");
            }
            String serial = store().nextSerial();
            for (StockLog line : list) {
                Items item = store().item(line.getItem_uuid());
                WareHouse warehouse = store().warehouses.get(0);
                for (WareHouseItems row : store().stock) {
                    if (row.getItem_uuid().equals(item.getUuid()) && store().warehouse(row.getWarehouse_uuid()) != null) {
                        warehouse = store().warehouse(row.getWarehouse_uuid());
                        break;
                    }
                }
                WareHouseItems row = store().stockRow(warehouse.getUuid(), item.getUuid(), true);
                row.setQuantity(row.getQuantity() + line.getQuantity());
                StockLog log = log(line, 4, serial, item, warehouse);
                log.setCustomer_uuid(order.getCustomer_uuid());
                log.setCustomer_name(order.getCustomer_name());
                log.setCustomer_mobile(order.getCustomer_mobile());
                log.setTotalamount(orZero(line.getTotalamount()));
                log.setSubtotal(log.getTotalamount());
                log.setPrice(log.getTotalamount().divide(BigDecimal.valueOf(line.getQuantity()), 2, RoundingMode.HALF_UP));
            }
            Order o = order(order, 4, serial);
            Customer customer = store().customer(o.getCustomer_uuid());
            if (customer != null) {
                customer.setTradeamount(orZero(customer.getTradeamount()).subtract(orZero(o.getRefundamount())));
            }
            return Store.ok("退货成功", serial);
        }

        /** type 2 stock in, 1 stock out, 3 loss, 4 returned goods; newest first. */
        public ResultPage<StockLog> getList(int page, int size, int type) {
            List<StockLog> found = new ArrayList<>();
            for (StockLog log : newestFirst(store().stockLogs)) {
                if (log.getType() == type) {
                    found.add(log);
                }
            }
            return Store.page(found, page, size);
        }

        private Order order(Order order, int type, String serial) {
            Order o = new Order();
            o.setSerial_number(serial);
            o.setType(type);
            o.setCustomer_uuid(order.getCustomer_uuid());
            o.setCustomer_name(order.getCustomer_name());
            o.setCustomer_mobile(order.getCustomer_mobile());
            o.setTotalamount(order.getTotalamount());
            o.setDiscountamount(order.getDiscountamount());
            o.setPayamount(order.getPayamount());
            o.setRefundamount(order.getRefundamount());
            o.setCreatetime(Store.now());
            store().orders.add(o);
            return o;
        }
    }

    public static class RefundService {
        /** Money refunded to a customer: lowers its trade amount. */
        public ApiSingle<RefundM> add(RefundM refund) {
            Customer customer = store().customer(refund.getCustomer_uuid());
            if (customer == null) {
                return Store.fail("请选择客户");
            }
            if (refund.getMark() == null || "".equals(refund.getMark())) {
                return Store.fail("请选择退款原因");
            }
            if (refund.getPrice() == null || refund.getPrice().signum() <= 0) {
                return Store.fail("请输入退款金额");
            }
            RefundM r = new RefundM();
            r.setCustomer_uuid(customer.getUuid());
            r.setMark(refund.getMark());
            r.setPrice(refund.getPrice());
            store().refunds.add(r);
            customer.setTradeamount(orZero(customer.getTradeamount()).subtract(refund.getPrice()));
            return Store.ok("退款成功", r);
        }
    }

    public static class DicService {
        public ResultPage<Dic> getOpt(String code) {
            List<Dic> options = store().dics.get(code);
            return Store.page(options == null ? new ArrayList<Dic>() : options, 1, Integer.MAX_VALUE);
        }
    }

    public static class ReportService {
        /** Sales (stock out subtotals) of one day (yyyy-MM-dd) per item. */
        public ResultPage<ReportModel> getToday(String day) {
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            for (StockLog log : store().stockLogs) {
                if (log.getType() == 1 && day(log.getCreatetime()).equals(day(day))) {
                    totals.put(log.getItem_name(), orZero(totals.get(log.getItem_name())).add(log.getSubtotal()));
                }
            }
            List<ReportModel> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : totals.entrySet()) {
                ReportModel m = new ReportModel();
                m.setItemname(e.getKey());
                m.setTotal(e.getValue().toPlainString());
                list.add(m);
            }
            return Store.page(list, 1, list.size());
        }

        /** Sales per day from start to end (yyyy-MM-dd, both included), days without sales as 0. */
        public ResultPage<ReportModel> getDay(String start, String end) {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(day(start));
                to = LocalDate.parse(day(end));
            } catch (DateTimeParseException e) {
                return Store.failPage("日期格式错误");
            }
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                totals.put(d.toString(), BigDecimal.ZERO);
            }
            for (StockLog log : store().stockLogs) {
                String day = day(log.getCreatetime());
                if (log.getType() == 1 && totals.containsKey(day)) {
                    totals.put(day, totals.get(day).add(log.getSubtotal()));
                }
            }
            List<ReportModel> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : totals.entrySet()) {
                ReportModel m = new ReportModel();
                m.setDaytime(e.getKey());
                m.setTotal(e.getValue().toPlainString());
                list.add(m);
            }
            return Store.page(list, 1, list.size());
        }
    }

    public static class AdsService {
        public ResultPage<Ads> getBanner() {
            return Store.page(store().ads, 1, store().ads.size());
        }
    }
}
