/*
 * Main screen after login, with a navigation drawer, a grid of four shortcut tiles, a set of icon
 * and panel shortcuts, and an ad banner. onCreate binds the views, wires click handlers, requests
 * banner ads, builds tile data from two parallel arrays, registers with EventBus and starts an
 * update check. getHomeBanner receives the ad data and posts HproseThread to the main handler to
 * fill the banner. The activity stays registered on EventBus until onDestroy and closes itself
 * when a "finish" message arrives.
 */
package com.velmero.saas.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.MainAdapter;
import com.velmero.saas.App;
import com.velmero.saas.Models.LoginBean;
import com.velmero.saas.Models.MainBean;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.R;
import com.velmero.saas.Utils.UpdateAppHttpUtil;
import com.velmero.saas.ViewModel.HomeViewModel;
import com.velmero.saas.Widget.GlideImageLoader;
import com.velmero.saas.databinding.ActivityHomeBinding;
import com.velmero.saas.http.SaasUpdateAppManager;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Ads;
import com.vector.update_app.listener.ExceptionHandler;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends HdcBaseActivity<ActivityHomeBinding, HomeViewModel>
        implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    private DrawerLayout drawer;
    private ImageView my_iv,prompt_iv,my_shop_iv,shop_manage,warehousing_iv,out_iv;
    private RelativeLayout statistics_rl,bill_rl;
    /**
     * Tile labels. onItemClick matches these exact strings, so renaming one here needs the same
     * change there.
     */
    String [] myList = new String[]{"报损","库存管理","退换货","客户管理"};
    /**
     * Icons paired with myList by index. The build loop reads imageList[i] for every i in myList,
     * so this array must be at least as long.
     */
    int [] imageList = new int[]{R.mipmap.broken_iv,R.mipmap.inventory_iv,R.mipmap.sales_statistical,R.mipmap.client_management};
    List<String> images = new ArrayList<>();
    List<Ads> bannerList = new ArrayList<>();
    /**
     * Main-thread handler that runs banner setup on the UI thread, whatever thread the API
     * callback uses.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        my_iv = findViewById(R.id.my_iv);
        prompt_iv = findViewById(R.id.prompt_iv);
        my_shop_iv = findViewById(R.id.my_shop_iv);
        shop_manage = findViewById(R.id.shop_manage);
        warehousing_iv = findViewById(R.id.warehousing_iv);
        out_iv = findViewById(R.id.out_iv);
        statistics_rl = findViewById(R.id.statistics_rl);
        bill_rl = findViewById(R.id.bill_rl);
        drawer = findViewById(R.id.drawer_layout);
        initListener();
        // The banner request starts before the grid is built; its result is applied later through
        // handler.
        getHomeBanner();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        RecyclerView home_rv = findViewById(R.id.home_rv);
        home_rv.setLayoutManager(new GridLayoutManager(this,4));
        List<MainBean> mainBeans = new ArrayList<>();
        // Builds one MainBean per label, e.g. index 1 pairs the inventory label with inventory_iv.
        for (int i = 0 ; i< myList.length;i++){
            MainBean mainBean = new MainBean();
            mainBean.setName(myList[i]);
            mainBean.setImage(imageList[i]);
            mainBeans.add(mainBean);
        }
        MainAdapter mainAdapter = new MainAdapter(R.layout.main_layout_bt_item,mainBeans);
        home_rv.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes myList directly, which holds because the adapter was built from
                // myList in the same order. A label that matches no branch does nothing.
                if ("退换货".equals(myList[position])){
                    Intent intent = new Intent(HomeActivity.this,ReturnGoodsActivity.class);
                    startActivity(intent);
                }else if ("报损".equals(myList[position])){
                    Intent intent = new Intent(HomeActivity.this,ReportDestroyActivity.class);
                    startActivity(intent);
                }else if ("库存管理".equals(myList[position])){
                    Intent intent = new Intent(HomeActivity.this,InventoryActivity.class);
                    startActivity(intent);
                }else if ("客户管理".equals(myList[position])){
                    Intent intent = new Intent(HomeActivity.this,CustomerManagementActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Registered here and unregistered in onDestroy; while registered, Event receives messages
        // on the main thread.
        EventBus.getDefault().register(this);
        updateApp();
    }
    private void initListener(){
        my_shop_iv.setOnClickListener(this);
        shop_manage.setOnClickListener(this);
        warehousing_iv.setOnClickListener(this);
        out_iv.setOnClickListener(this);
        prompt_iv.setOnClickListener(this);
        my_iv.setOnClickListener(this);
        prompt_iv.setOnClickListener(this);
        statistics_rl.setOnClickListener(this);
        bill_rl.setOnClickListener(this);
    }
    /**
     * 通栏
     * @param activity
     */
    private void fitsSystemWindows(Activity activity) {
        // 主页面的控件
        ViewGroup mContentView = (ViewGroup) findViewById(R.id.drawer_layout);
        // getChildAt(0) returns null when drawer_layout has no children, and the check then skips
        // the whole adjustment.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            //注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View . 预留出系统 View 的空间.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Reserves room for the system bars on that child. A DrawerLayout child also stops
                // clipping to its padding, so its content may draw into that space.
                mChildView.setFitsSystemWindows(true);
                if (mChildView instanceof DrawerLayout) {
                    ((DrawerLayout) mChildView).setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; it leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only logout and forgotPassword act. Every branch, including logout after finish(), falls
        // through to close the drawer and return true.
        if (id == R.id.nav_nickname_edit) {

        } else if (id == R.id.nav_change_head) {

        } else if (id == R.id.nav_slideshow) {

        } else if (id == R.id.nav_manage) {

        } else if (id == R.id.nav_share) {

        } else if (id == R.id.nav_feedback) {

        } else if (id == R.id.nav_logout) {
            // Logout stores a LoginBean marked not logged in, with blank account and password, as
            // fastjson text in the app's login data. It then opens LoginActivity and finishes this
            // screen.
            LoginBean loginBean = new LoginBean();
            loginBean.setIsLogin("false");
            loginBean.setAccount("");
            loginBean.setPassword("");
            App.getInstance().setLoginData(JSON.toJSONString(loginBean));
            Intent i = new Intent(this,LoginActivity.class);
            startActivity(i);
            finish();
        }else if (id == R.id.forgotPassword) {
            Intent i = new Intent(this,ForgotPasswordActivity.class);
            startActivity(i);
       }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    public void getHomeBanner(){
        Api.getAds().getBanner().then(resultPage -> {
            // Replaces bannerList with the response data without checking a status, then posts
            // HproseThread to the main handler.
            bannerList = resultPage.getData();
            handler.post(new HproseThread());
        }).catchError(throwable -> {
            // Failures are only printed, and the banner gets no images.
            System.out.println(throwable.toString());
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Any other message text is ignored.
        if ("finish".equals(messageEvent.getMessage())){
            finish();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the bound fields.
        if (v==prompt_iv){
            startActivity(new Intent(HomeActivity.this,MessageActivity.class));
        }else if (v==my_iv){
            // Opens the drawer on the left edge.
            drawer.openDrawer(Gravity.LEFT);
        }else if (v==my_shop_iv){
            Intent intent = new Intent(this,HomeWedActivity.class);
            // HomeWedActivity loads this address from the url extra.
            intent.putExtra("url","https://shop.example/shop/");
            startActivity(intent);
        }else if (v==shop_manage){
            startActivity(new Intent(HomeActivity.this,AllGoodsActivity.class));
        }else if (v==warehousing_iv){
            startActivity(new Intent(HomeActivity.this,StorageActivity.class));
        }else if (v==out_iv){
            startActivity(new Intent(HomeActivity.this,OutStorageActivity.class));
        }else if (v==statistics_rl){
            startActivity(new Intent(HomeActivity.this,SaleSstatisticalActivity.class));
        }else if (v==bill_rl){
            startActivity(new Intent(HomeActivity.this,MyBillActivity.class));
        }
    }
    public void updateApp(){
        new SaasUpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
               .setUpdateUrl(System.getProperty("saas.update", "http://cdn.example/androidsaas.json"))
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Update-check exceptions are printed and not shown to the user.
                        e.printStackTrace();
                    }
                })
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .update();
    }
    /**
     * Runs on the main thread through handler. It copies each ad URL, in response order, into
     * images, then starts the banner with Glide-based image loading.
     */
    class HproseThread implements Runnable{
        @Override
        public void run() {
            for (int i = 0;i<bannerList.size();i++){
                images.add(bannerList.get(i).getUrl());
            }
            // The banner view is looked up only when the ads are ready.
            Banner banner = findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.start();
        }
    }
}
