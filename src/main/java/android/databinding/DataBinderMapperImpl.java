/*
 * Maps layout resource ids to binding classes and maps tag strings back to layout ids.
 * getDataBinder takes a layout id and an inflated root view. It checks the view's tag against the
 * one tag string accepted for that layout, then constructs the matching binding with the given
 * component. getLayoutId runs the reverse lookup from a tag string to a layout id, and
 * convertBrIdToString turns a numeric id into a name by indexing a fixed array. The two switches
 * must stay in step: every tag accepted in getDataBinder is a case in getLayoutId that returns the
 * same layout.
 */
package android.databinding;

import android.view.View;

import com.velmero.saas.R;
import com.velmero.saas.databinding.ActivityAddClientBinding;
import com.velmero.saas.databinding.ActivityAddGoodsBinding;
import com.velmero.saas.databinding.ActivityAllGoodsBinding;
import com.velmero.saas.databinding.ActivityBillDetailsBinding;
import com.velmero.saas.databinding.ActivityClientInfoBinding;
import com.velmero.saas.databinding.ActivityCustomerManagementBinding;
import com.velmero.saas.databinding.ActivityDealDetailBinding;
import com.velmero.saas.databinding.ActivityForgotPasswordBinding;
import com.velmero.saas.databinding.ActivityGoodsSpecBinding;
import com.velmero.saas.databinding.ActivityHomeBinding;
import com.velmero.saas.databinding.ActivityInventoryBinding;
import com.velmero.saas.databinding.ActivityInventoryDetailsBinding;
import com.velmero.saas.databinding.ActivityInventoryEditorBinding;
import com.velmero.saas.databinding.ActivityLoginBinding;
import com.velmero.saas.databinding.ActivityMainBinding;
import com.velmero.saas.databinding.ActivityMessageBinding;
import com.velmero.saas.databinding.ActivityMyBillBinding;
import com.velmero.saas.databinding.ActivityMyGoodsManageBinding;
import com.velmero.saas.databinding.ActivityMyShopBinding;
import com.velmero.saas.databinding.ActivityOutStorageBinding;
import com.velmero.saas.databinding.ActivityRegisterBinding;
import com.velmero.saas.databinding.ActivityReleaseShopBinding;
import com.velmero.saas.databinding.ActivityReportDestroyBinding;
import com.velmero.saas.databinding.ActivityReportDestroyRecordBinding;
import com.velmero.saas.databinding.ActivityReturnGoodsBinding;
import com.velmero.saas.databinding.ActivitySaleSstatisticalBinding;
import com.velmero.saas.databinding.ActivitySalesDetailBinding;
import com.velmero.saas.databinding.ActivitySearchBinding;
import com.velmero.saas.databinding.ActivityShopManageBinding;
import com.velmero.saas.databinding.ActivityStorageBinding;
import com.velmero.saas.databinding.ActivityStorageDetailBinding;

/**
 * Keeps no instance state, so one instance can serve any number of lookups, and calls need no
 * particular order.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has no fields, so the constructor has nothing to set up.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single root view to its binding in three outcomes. An unknown layoutId returns
   * null. A known layoutId with a missing tag, or a tag that does not match, throws. A known
   * layoutId with the matching tag returns a new binding built from bindingComponent and view. A
   * new binding object is created on every successful call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires each case label to be a compile-time constant, so every R.layout field used
    // below must be a constant int for this switch to compile. If two labels had the same value,
    // compilation would fail.
    switch(layoutId) {
        // Each case follows the same steps: read the tag, reject null, accept exactly one tag
        // string ending in "_0", and otherwise throw naming the layout and the tag received.
        case  R.layout.activity_add_client:  {
          // The tag is read once into a local, so the null test and the equality test see the same
          // object.
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Calling equals on the literal instead of on tag keeps this line from failing on odd
          // tags. If the tag is not a String, such as an Integer, String.equals returns false and
          // the code reaches the IllegalArgumentException below.
          if("layout/activity_add_client_0".equals(tag)) {
            return new ActivityAddClientBinding(bindingComponent, view);
          }
          // For example, a view inflated for activity_add_client but tagged
          // "layout/activity_add_client_1" reaches this line and fails with that tag in the
          // message.
          throw new IllegalArgumentException("The tag for activity_add_client is invalid. Received: " + tag);
        }
        case  R.layout.activity_add_goods:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_add_goods_0".equals(tag)) {
            return new ActivityAddGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_goods is invalid. Received: " + tag);
        }
        case  R.layout.activity_all_goods:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_all_goods_0".equals(tag)) {
            return new ActivityAllGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_goods is invalid. Received: " + tag);
        }
        case  R.layout.activity_bill_details:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_bill_details_0".equals(tag)) {
            return new ActivityBillDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
        }
        case  R.layout.activity_client_info:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_client_info_0".equals(tag)) {
            return new ActivityClientInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_info is invalid. Received: " + tag);
        }
        case  R.layout.activity_customer_management:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_customer_management_0".equals(tag)) {
            return new ActivityCustomerManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_management is invalid. Received: " + tag);
        }
        case  R.layout.activity_deal_detail:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_deal_detail_0".equals(tag)) {
            return new ActivityDealDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_forgot_password:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  R.layout.activity_goods_spec:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_goods_spec_0".equals(tag)) {
            return new ActivityGoodsSpecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_spec is invalid. Received: " + tag);
        }
        case  R.layout.activity_home:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // The match is exact, not a prefix test. The tag "layout/activity_inventory_details_0"
        // fails here even though it begins with the inventory layout's name, and it only passes
        // under the inventory_details case.
        case  R.layout.activity_inventory:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
        }
        // This case shares a name prefix with activity_inventory above. The layout id chooses the
        // case first, so the two tags never compete.
        case  R.layout.activity_inventory_details:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_inventory_details_0".equals(tag)) {
            return new ActivityInventoryDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory_details is invalid. Received: " + tag);
        }
        case  R.layout.activity_inventory_editor:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_inventory_editor_0".equals(tag)) {
            return new ActivityInventoryEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory_editor is invalid. Received: " + tag);
        }
        case  R.layout.activity_login:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  R.layout.activity_main:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_message:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_bill:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_my_bill_0".equals(tag)) {
            return new ActivityMyBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_goods_manage:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_my_goods_manage_0".equals(tag)) {
            return new ActivityMyGoodsManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_goods_manage is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_shop:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_my_shop_0".equals(tag)) {
            return new ActivityMyShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_shop is invalid. Received: " + tag);
        }
        case  R.layout.activity_out_storage:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_out_storage_0".equals(tag)) {
            return new ActivityOutStorageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_storage is invalid. Received: " + tag);
        }
        case  R.layout.activity_register:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  R.layout.activity_release_shop:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_release_shop_0".equals(tag)) {
            return new ActivityReleaseShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_shop is invalid. Received: " + tag);
        }
        // A view tagged "layout/activity_report_destroy_record_0" and passed with this layout id
        // throws here; the record tag is accepted only under the record layout's case.
        case  R.layout.activity_report_destroy:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_report_destroy_0".equals(tag)) {
            return new ActivityReportDestroyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_destroy is invalid. Received: " + tag);
        }
        case  R.layout.activity_report_destroy_record:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_report_destroy_record_0".equals(tag)) {
            return new ActivityReportDestroyRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_destroy_record is invalid. Received: " + tag);
        }
        case  R.layout.activity_return_goods:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_return_goods_0".equals(tag)) {
            return new ActivityReturnGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_goods is invalid. Received: " + tag);
        }
        case  R.layout.activity_sale_sstatistical:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_sale_sstatistical_0".equals(tag)) {
            return new ActivitySaleSstatisticalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_sstatistical is invalid. Received: " + tag);
        }
        case  R.layout.activity_sales_detail:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_sales_detail_0".equals(tag)) {
            return new ActivitySalesDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_search:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  R.layout.activity_shop_manage:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_shop_manage_0".equals(tag)) {
            return new ActivityShopManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_manage is invalid. Received: " + tag);
        }
        // Like report_destroy and inventory, storage and storage_detail differ only by a suffix.
        // Each accepts only its own full tag.
        case  R.layout.activity_storage:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_storage_0".equals(tag)) {
            return new ActivityStorageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
        }
        case  R.layout.activity_storage_detail:  {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if("layout/activity_storage_detail_0".equals(tag)) {
            return new ActivityStorageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_detail is invalid. Received: " + tag);
        }
    }
    // Any layout id that matches no case ends up here. This includes 0 and layouts with no binding
    // class listed above. The caller receives null rather than an exception, so it must check the
    // result.
    return null;
  }

  /**
   * The overload for several root views has no cases and returns null for every layoutId. No
   * layout here can be bound through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For each tag accepted there, this returns the layout
   * id whose case accepts it, so getDataBinder(c, v, getLayoutId(tag)) succeeds for a view
   * carrying that tag. A null or unrecognised tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a String calls hashCode on the value, so a null tag would throw
    // NullPointerException. This guard turns null into the same 0 returned for unknown tags.
    if (tag == null) {
      return 0;
    }
    // The cases compare whole strings by hash and then equals. Their order differs from
    // getDataBinder but has no effect, because each label is distinct and at most one can match.
    switch(tag) {
      // For example, "layout/activity_add_client_0" returns R.layout.activity_add_client. Passing
      // that id and a view with the same tag to getDataBinder yields an ActivityAddClientBinding.
      case "layout/activity_add_client_0": {
        return R.layout.activity_add_client;
      }
      case "layout/activity_out_storage_0": {
        return R.layout.activity_out_storage;
      }
      case "layout/activity_customer_management_0": {
        return R.layout.activity_customer_management;
      }
      case "layout/activity_release_shop_0": {
        return R.layout.activity_release_shop;
      }
      case "layout/activity_all_goods_0": {
        return R.layout.activity_all_goods;
      }
      case "layout/activity_storage_0": {
        return R.layout.activity_storage;
      }
      case "layout/activity_return_goods_0": {
        return R.layout.activity_return_goods;
      }
      case "layout/activity_inventory_details_0": {
        return R.layout.activity_inventory_details;
      }
      case "layout/activity_storage_detail_0": {
        return R.layout.activity_storage_detail;
      }
      case "layout/activity_my_bill_0": {
        return R.layout.activity_my_bill;
      }
      case "layout/activity_shop_manage_0": {
        return R.layout.activity_shop_manage;
      }
      case "layout/activity_inventory_0": {
        return R.layout.activity_inventory;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/activity_bill_details_0": {
        return R.layout.activity_bill_details;
      }
      case "layout/activity_my_shop_0": {
        return R.layout.activity_my_shop;
      }
      case "layout/activity_message_0": {
        return R.layout.activity_message;
      }
      case "layout/activity_my_goods_manage_0": {
        return R.layout.activity_my_goods_manage;
      }
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      case "layout/activity_inventory_editor_0": {
        return R.layout.activity_inventory_editor;
      }
      case "layout/activity_sale_sstatistical_0": {
        return R.layout.activity_sale_sstatistical;
      }
      case "layout/activity_home_0": {
        return R.layout.activity_home;
      }
      case "layout/activity_deal_detail_0": {
        return R.layout.activity_deal_detail;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/activity_client_info_0": {
        return R.layout.activity_client_info;
      }
      case "layout/activity_sales_detail_0": {
        return R.layout.activity_sales_detail;
      }
      case "layout/activity_report_destroy_0": {
        return R.layout.activity_report_destroy;
      }
      case "layout/activity_add_goods_0": {
        return R.layout.activity_add_goods;
      }
      case "layout/activity_forgot_password_0": {
        return R.layout.activity_forgot_password;
      }
      case "layout/activity_goods_spec_0": {
        return R.layout.activity_goods_spec;
      }
      case "layout/activity_register_0": {
        return R.layout.activity_register;
      }
      // This tag is listed separately from "layout/activity_report_destroy_0" above. Since
      // matching is on the whole string, neither shadows the other.
      case "layout/activity_report_destroy_record_0": {
        return R.layout.activity_report_destroy_record;
      }
    }
    // 0 serves as "no layout" because Android never assigns 0 as a resource id. A caller can test
    // the result against 0 without confusing it with a real layout.
    return 0;
  }

  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id falls outside
   * the array. The id is used directly as an index, so no search or map is involved.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so a negative or too-large id returns null instead
    // of throwing ArrayIndexOutOfBoundsException. With the array's 34 entries, valid ids run from
    // 0 to 33, and 34 or -1 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // For example, id 0 yields "_all", id 1 yields "addClient", and id 33 yields "viewModel".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The array sits in a nested static class. The JVM initializes a class on first access to its
   * static field, so the array is built on the first convertBrIdToString call, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id, so inserting, removing or reordering entries changes the name returned
     * for every later id. The entries are kept in character order, with "_all" at 0 because '_'
     * sorts before lowercase letters and "viewModel" last. New names must be placed so this order
     * holds.
     */
    static String[] sKeys = new String[]{
      "_all",
      "addClient",
      "addGoodsA",
      "allgoods",
      "billDetails",
      "clientInfo",
      "customer",
      "customerManagement",
      "dealDetail",
      "forgotPassword",
      "goodsSpec",
      "homeViewModel",
      "inventory",
      "inventoryDetails",
      "inventoryEditor",
      "items",
      "main",
      "messageBR",
      "myBill",
      "myGoodsManage",
      "myshop",
      "outStorage",
      "record",
      "register",
      "release_shop",
      "reportDestroy",
      "returnGoods",
      "saleSstatistical",
      "salesDetail",
      "search",
      "shop_manage",
      "storage",
      "storageDetail",
      "viewModel"};
  }
}
