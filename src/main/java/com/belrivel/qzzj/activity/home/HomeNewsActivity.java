/*
 * Lists school news filtered by category, with the first item of the first page shown as a banner.
 * getNewsClass sends the token AES-encrypted, puts a "全部" entry with id 0 at the front of the
 * category list, and its success starts the first news request. requestData sends the token, page
 * and classId to HomeNewsPresent. HomeNews, the HomeNewsView callback, puts the first item in the
 * banner and the rest in a fresh list on page 1, and appends whole pages after that. The page
 * field is shared by all these paths: category taps and refresh reset it to 1, every response
 * increments it, and load-more requests its current value.
 */
package com.belrivel.qzzj.activity.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.HomeNewsAdapter;
import com.belrivel.qzzj.adapter.NewsCategoryListAdapter;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.bean.HomeInfoBean;
import com.belrivel.qzzj.bean.HomeNewsBean;
import com.belrivel.qzzj.bean.NewsCategoryItem;
import com.belrivel.qzzj.bean.NewsCategoryListBean;
import com.belrivel.qzzj.contract.HomeNewsView;
import com.belrivel.qzzj.databinding.ActivityHomeNewsBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.HomeNewsPresent;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the refresh layout's refresh and load-more listener.
 */
public class HomeNewsActivity extends BaseRxActivity<HomeNewsPresent> implements HomeNewsView, OnRefreshLoadMoreListener, OnRefreshListener {

    private ActivityHomeNewsBinding binding;
    private SmartRefreshLayout sm;
    private HomeNewsAdapter adapter1;
    /**
     * Holds the page number currently in flight until HomeNews increments it at its end, after
     * which it is the next page to load.
     */
    int page = 1;
    /**
     * Rebuilt on every response; it holds only the rows converted from that response.
     */
    List<HomeInfoBean.Data.NewsList> list = new ArrayList<>();
    private NewsCategoryListAdapter newsCategoryAdapter = new NewsCategoryListAdapter();
    /**
     * The selected category's id as text, e.g. "0" for the prepended "全部"; it stays null until the
     * category request succeeds.
     */
    private String classId;
    /**
     * title and url come from the first item of page 1 and are used when the banner is clicked;
     * both are null after an empty first page.
     */
    private String title;
    private String url;

    @Override
    protected HomeNewsPresent createPresenter() {
        return new HomeNewsPresent();
    }

    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityHomeNewsBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {

        sm = (SmartRefreshLayout) findViewById(R.id.sm);
        // The same object is registered through both setters, so pull-down and pull-up both land
        // in the onRefresh and onLoadMore methods below.
        sm.setOnRefreshListener(this);
        sm.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager mgLayoutManager = new LinearLayoutManager(this);
        // Starts with no data; HomeNews fills it with setData or addData.
        adapter1 = new HomeNewsAdapter(this, null);
        binding.rv.setLayoutManager(mgLayoutManager);
        binding.rv.setAdapter(adapter1);

        binding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.tvTitle.setText("学校新闻");
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads title and url at click time, so the banner opens whatever the latest first
                // page supplied.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("type", "homeNews").putExtra("title", title).putExtra("url", url));
            }
        });

        // No news is requested directly here; the first news load starts from the category
        // callback.
        getNewsClass();

        binding.rvCategory.setAdapter(newsCategoryAdapter);
        // A tap marks the position, reads classId back from the adapter's chosen item and restarts
        // at page 1, so the new category replaces the banner and list.
        newsCategoryAdapter.setOnItemClickListener((adapter, view, i) -> {
            newsCategoryAdapter.setChoosedPosition(i);
            classId = newsCategoryAdapter.choosedItem().getId() + "";
            page = 1;
            requestData(page, classId);
        });
    }

    public void getNewsClass() {
        // The token is turned into JSON, AES-ECB encrypted and sent as the single "param" field.
        Map<String, Object> param = new HashMap<>();
        param.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(param)));
        RetrofitUtils.getInstance().getservice().getNewsClass(map).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<NewsCategoryListBean>() {
            @Override
            public void onSuccess(NewsCategoryListBean bean) {
                // With no data or no class list, nothing is shown and no news request is made.
                if (bean.getData() == null || bean.getData().getClassList() == null) return;
                // An empty category list hides the category row, but "全部" is still added below, so
                // news still loads with classId "0".
                if (bean.getData().getClassList().isEmpty()) {
                    binding.rvCategory.setVisibility(View.GONE);
                }
                // 在分类列表最前面加入“全部”
                bean.getData().getClassList().add(0, new NewsCategoryItem(0, "全部"));
                newsCategoryAdapter.setList(bean.getData().getClassList());
                if (!newsCategoryAdapter.getData().isEmpty()) {
                    // Takes the id of the item the adapter reports as chosen, e.g. "0" when "全部"
                    // is selected.
                    classId = newsCategoryAdapter.choosedItem().getId() + "";
                    page = 1;
                    requestData(page, classId);
                }
            }
        });
    }

    @Override
    public void HomeNews(HomeNewsBean homeInfoBean) {
        // An empty response on a later page leaves the list untouched; it only stops the loaders
        // and increments page.
        if (homeInfoBean.getData().getNews_list().size() > 0) {
            binding.tvNo.setVisibility(View.GONE);
            // page still equals the number just requested, because the increment happens at the
            // end of this method.
            if (page == 1) {
                // 第一页的第一条新闻显示在顶部横幅
                if (homeInfoBean.getData().getNews_list().size() > 0) {
                    // For example, page 1 with five news items puts item 0 in the banner and items
                    // 1 to 4 in the list, giving four rows.
                    title = homeInfoBean.getData().getNews_list().get(0).getTitle();
                    url = homeInfoBean.getData().getNews_list().get(0).getWeb_url();
                    Glide.with(this)
                            .load(homeInfoBean.getData().getNews_list().get(0).getPicurl())
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                            .error(R.mipmap.icon_zhanwei_zheng)
                            .placeholder(R.mipmap.icon_zhanwei_zheng).into(binding.ivBanner);
                    binding.tvNewsTitle.setText(homeInfoBean.getData().getNews_list().get(0).getTitle());
                }
                // Each item is copied field by field into HomeInfoBean.Data.NewsList, the type the
                // adapter holds; only picurl, browse, create_time, title and web_url are kept.
                list = new ArrayList<>();
                if (homeInfoBean.getData().getNews_list().size() > 1) {
                    for (int i = 1; i < homeInfoBean.getData().getNews_list().size(); i++) {
                        HomeInfoBean.Data.NewsList newsList = new HomeInfoBean.Data.NewsList();
                        newsList.setPicurl(homeInfoBean.getData().getNews_list().get(i).getPicurl());
                        newsList.setBrowse(homeInfoBean.getData().getNews_list().get(i).getBrowse());
                        newsList.setCreate_time(homeInfoBean.getData().getNews_list().get(i).getCreate_time());
                        newsList.setTitle(homeInfoBean.getData().getNews_list().get(i).getTitle());
                        newsList.setWeb_url(homeInfoBean.getData().getNews_list().get(i).getWeb_url());
                        list.add(newsList);
                    }
                }
                adapter1.setData(list);
            } else {
                // Later pages append every item, including item 0, and leave the banner as it was.
                list = new ArrayList<>();
                if (homeInfoBean.getData().getNews_list().size() > 0) {
                    for (int i = 0; i < homeInfoBean.getData().getNews_list().size(); i++) {
                        HomeInfoBean.Data.NewsList newsList = new HomeInfoBean.Data.NewsList();
                        newsList.setPicurl(homeInfoBean.getData().getNews_list().get(i).getPicurl());
                        newsList.setBrowse(homeInfoBean.getData().getNews_list().get(i).getBrowse());
                        newsList.setCreate_time(homeInfoBean.getData().getNews_list().get(i).getCreate_time());
                        newsList.setTitle(homeInfoBean.getData().getNews_list().get(i).getTitle());
                        newsList.setWeb_url(homeInfoBean.getData().getNews_list().get(i).getWeb_url());
                        list.add(newsList);
                    }
                    adapter1.addData(list);
                }
            }
        } else {
            if (page == 1) {
                // 第一页没有新闻：清空横幅和列表，显示暂无新闻
                binding.tvNo.setVisibility(View.VISIBLE);
                // On an empty first page, the banner's text, link and image are cleared so nothing
                // from the previous category stays visible.
                title = url = null;
                Glide.with(this).clear(binding.ivBanner);
                binding.tvNewsTitle.setText("");
                if (homeInfoBean.getData().getNews_list().size() > 0) {
                    url = homeInfoBean.getData().getNews_list().get(0).getWeb_url();
                    Glide.with(this)
                            .load(homeInfoBean.getData().getNews_list().get(0).getPicurl())
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                            .error(R.mipmap.icon_zhanwei_zheng)
                            .placeholder(R.mipmap.icon_zhanwei_zheng).into(binding.ivBanner);
                    binding.tvNewsTitle.setText(homeInfoBean.getData().getNews_list().get(0).getTitle());
                }
                list = new ArrayList<>();
                if (homeInfoBean.getData().getNews_list().size() > 1) {
                    for (int i = 1; i < homeInfoBean.getData().getNews_list().size(); i++) {
                        HomeInfoBean.Data.NewsList newsList = new HomeInfoBean.Data.NewsList();
                        newsList.setPicurl(homeInfoBean.getData().getNews_list().get(i).getPicurl());
                        newsList.setBrowse(homeInfoBean.getData().getNews_list().get(i).getBrowse());
                        newsList.setCreate_time(homeInfoBean.getData().getNews_list().get(i).getCreate_time());
                        newsList.setTitle(homeInfoBean.getData().getNews_list().get(i).getTitle());
                        newsList.setWeb_url(homeInfoBean.getData().getNews_list().get(i).getWeb_url());
                        list.add(newsList);
                    }
                }
                // The list here is empty, so setData removes rows left from the previous category.
                adapter1.setData(list);
            }
        }

        // Both loaders are finished whichever action started the request, so neither spinner is
        // left running.
        sm.finishLoadMore();
        sm.finishRefresh();
        // For example, a refresh sets page to 1, its response moves it to 2, and the next
        // load-more asks for page 2.
        page++;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points at the next page, because HomeNews incremented it.
        requestData(page, classId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData(page, classId);
    }

    /**
     * The parameters shadow the fields of the same name. The page is sent as text, and classId is
     * whatever the field held when the request was made.
     */
    private void requestData(int page, String classId) {
        HashMap map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", page + "");
        map.put("classId", classId);
        mPresenter.Home(map);
    }
}
