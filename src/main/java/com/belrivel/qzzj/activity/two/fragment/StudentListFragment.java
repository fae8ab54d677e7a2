/*
 * Lists entries from one of two request lists, paged with pull-to-refresh and load-more, and lets
 * the user check rows and send a status for them in bulk. The "type" argument (pageType) chooses
 * the endpoints: 0 uses getTeacherSignList and getQJNext, and any other value uses
 * queryApplyDataTeacher and auditSchoolApply. A status filter arrives as EventBus events whose
 * type is "student", and each event reloads from page 1. Check mode is switched through
 * setCheckMode. After a successful status call, the fragment refreshes and tells the host
 * StudentQingJiaActivity to end check mode. Every request is an AES-encrypted JSON sent under a
 * single "param" key.
 */
package com.belrivel.qzzj.activity.two.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.StudentQingJiaActivity;
import com.belrivel.qzzj.adapter.StudentListAdapter;
import com.belrivel.qzzj.bean.TeacherSignListBean;
import com.belrivel.qzzj.databinding.FragmentStudentListBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.EventType;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentListFragment extends BaseRxFragment implements OnRefreshLoadMoreListener, OnRefreshListener {

    /**
     * 1-based page number, reset by refresh and by a filter event, and advanced by load-more.
     */
    int page = 1;
    /**
     * Status filter sent with every list request; it starts as "1", and an event at position 0
     * sets it to "".
     */
    String type = "1";
    private FragmentStudentListBinding binding;
    private SmartRefreshLayout sm;
    private StudentListAdapter adapter;
    /**
     * Read once from the "type" argument: 0 selects the sign-list endpoints and any other value
     * the school-apply ones. It is also passed to the adapter.
     */
    private int pageType;
    /**
     * Sent only with school-apply list requests, and only when pageType is not 0.
     */
    private String classId;

    @Override
    protected View bindLayoutView(LayoutInflater inflater, ViewGroup container) {
        // The check stops a second call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentStudentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initResView(View view) {
        // requireArguments throws if the fragment has no arguments; a missing "type" reads as 0,
        // which selects the sign list.
        pageType = requireArguments().getInt("type");
        classId = requireArguments().getString("classId");
        sm = view.findViewById(R.id.sm);
        sm.setOnRefreshListener(this);
        sm.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which loads page 1 with the current filter.
        sm.autoRefresh();

        adapter = new StudentListAdapter(getActivity(), null, pageType);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(manager);

        // Marks every loaded row checked and redraws the list; with no rows it only redraws.
        binding.rlSelectAll.setOnClickListener(view1 -> {
            List<TeacherSignListBean.Data> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(true);
                }
            }
            adapter.notifyDataSetChanged();
        });

        // Both buttons pass the adapter's checked ids to next with a status: rlBh sends "3" and
        // rlTy sends "2".
        binding.rlBh.setOnClickListener(view1 -> next(SPUtil.getString(mContext, "token", ""),
                adapter.getCheckedIds(), "3"));
        binding.rlTy.setOnClickListener(view1 -> next(SPUtil.getString(mContext, "token", ""),
                adapter.getCheckedIds(), "2"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads page 1 with the current filter.
        sm.autoRefresh();
    }

    /**
     * Handles only events whose type is "student". Positions 0 to 3 map to the filters "", "1",
     * "2" and "3"; any other position keeps the current filter but still reloads page 1. For
     * example, position 2 sets type to "2" and requests page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventType eventType) {
        if (eventType.getType().equals("student")) {
            page = 1;
            if (eventType.getPos() == 0) {
                type = "";
            } else if (eventType.getPos() == 1) {
                type = "1";
            } else if (eventType.getPos() == 2) {
                type = "2";
            } else if (eventType.getPos() == 3) {
                type = "3";
            }
            requestDataList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindLayoutView, so the destroyed fragment receives no
        // more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads one page of the sign list filtered by status. The parameters shadow the fields, so the
     * callback checks the page this call asked for.
     */
    private void getList(String type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", page);
        map.put("status", type);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getTeacherSignList(map1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeacherSignListBean>() {
                    @Override
                    public void onSuccess(TeacherSignListBean bean) {
                        // On code 200, a non-empty page replaces the rows (page 1) or appends
                        // them. An empty first page hides the list and shows the no-data text, and
                        // an empty later page keeps the current rows. Other codes only show the
                        // message.
                        if (bean.getCode() == 200) {
                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                binding.tvNo.setVisibility(View.GONE);
                                binding.rv.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    adapter.setData(bean.getData());
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            } else {
                                //没有数据
                                if (page == 1) {
                                    binding.rv.setVisibility(View.GONE);
                                    binding.tvNo.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }

                        // These run for every response, 200 or not, and again in onError, so
                        // neither indicator is left spinning.
                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();
                    }
                });
    }

    /**
     * Same flow and page handling as getList, but against the school-apply endpoint; it also sends
     * pageType as "type" and the class id.
     */
    private void getListSchool(String type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", page);
        map.put("status", type);
        map.put("type", pageType);
        if (pageType != 0) {
            map.put("classId", classId);
        }
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().queryApplyDataTeacher(map1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeacherSignListBean>() {
                    @Override
                    public void onSuccess(TeacherSignListBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                binding.tvNo.setVisibility(View.GONE);
                                binding.rv.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    adapter.setData(bean.getData());
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            } else {
                                //没有数据
                                if (page == 1) {
                                    binding.rv.setVisibility(View.GONE);
                                    binding.tvNo.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }

                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, whatever the response turns out to be.
        page++;
        requestDataList();
    }

    // pageType 0 loads the teacher sign list, other page types the school apply list
    private void requestDataList() {
        if (pageType == 0) {
            getList(type, page);
        } else {
            getListSchool(type, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current status filter.
        page = 1;
        requestDataList();
    }

    /**
     * Check mode changes only while rows are loaded: with rows, it toggles the adapter's check
     * boxes and the bottom action bar. With none, it shows a prompt and asks the host to end check
     * mode, so the host must be a StudentQingJiaActivity or the cast throws ClassCastException.
     */
    public void setCheckMode(boolean showCheckBox) {
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            adapter.setCheckMode(showCheckBox);
            if (showCheckBox) {
                binding.llBottom.setVisibility(View.VISIBLE);
            } else {
                binding.llBottom.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort("当前没有待审批的数据");
            ((StudentQingJiaActivity) (requireActivity())).endCheckMode();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Sends one call for all checked ids, passed as the adapter's single ids string, with the
     * chosen status. pageType 0 posts them as leave_id to getQJNext, and other types post them as
     * id to auditSchoolApply.
     */
    private void next(String token, String ids, String status) {
        // Null or empty ids stop here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShort("请选择要审批的申请");
            return;
        }

        // The remark is empty except for pageType 2 with status "2", which sends a fixed remark
        // text.
        String content = "";
        if (pageType == 2 && status.equals("2")) {
            content = "学生申请离校经由家长/班主任同意，离校后注意安全，及时返校";
        }
        if (pageType == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("leave_id", ids);
            map.put("status", status);
            map.put("remark", content);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
            RetrofitUtils.getInstance().getservice().getQJNext(map1)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult bean) {
                            if (bean.getCode() == 200) {
                                showToast(bean.getMsg());
                                // On 200 the list reloads and check mode ends; other codes only
                                // show the message.
                                endCheckedMode();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("id", ids);
            map.put("status", status);
            map.put("remark", content);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));

            RetrofitUtils.getInstance().getservice().auditSchoolApply(map1)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult bean) {
                            if (bean.getCode() == 200) {
                                showToast(bean.getMsg());
                                // Same success handling as the sign-list branch: reload, then
                                // leave check mode.
                                endCheckedMode();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Starts a reload, then hides the check boxes and the bottom bar. setCheckMode runs before the
     * refreshed rows arrive, so it sees the rows currently shown. The host activity is told last
     * to leave check mode.
     */
    private void endCheckedMode() {
        sm.autoRefresh();
        setCheckMode(false);
        ((StudentQingJiaActivity) (requireActivity())).endCheckMode();
    }
}
