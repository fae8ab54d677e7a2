/*
 * Shows teacher-side attendance statistics as a paged list of student sign records, fetched with
 * SmartRefresh pull-to-refresh and load-more. The list is filtered by date range, status tab,
 * building and dormitory, grade and class, and a name keyword. Every request builds a HashMap
 * holding the saved token and the filter fields, turns it into JSON with GsonUtil, encrypts it
 * with AesUtils.encryptECB and sends it as the single "param" value. The filter state lives in
 * activity fields that the pickers, FilterSignDialog and ChooseGradleClassDialog write and that
 * refreshList and the two export methods read. Export offers either a server-made image or an xlsx
 * file written to app storage, and both can be shared through ACTION_SEND.
 */
package com.belrivel.qzzj.activity.two;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseObserver;
import cc.runa.rsupport.network.BaseResult;
import cc.runa.rsupport.network.RetrofitFactory;
import cc.runa.rsupport.network.RxSchedulers;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.contrarywind.interfaces.IPickerViewData;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.login.LoginActivity;
import com.belrivel.qzzj.adapter.SignTeacherAdapter;
import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.ClassesItem;
import com.belrivel.qzzj.bean.DormitoryListBean;
import com.belrivel.qzzj.bean.GradesResponseListBean;
import com.belrivel.qzzj.bean.ShareImageResultBean;
import com.belrivel.qzzj.bean.TeacherSignInfoBean;
import com.belrivel.qzzj.databinding.ActivitySignTeacherBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.ApiManifest;
import com.belrivel.qzzj.net.NetConfig;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.view.dialog.BottomBuKaDialog;
import com.belrivel.qzzj.view.dialog.BottomLeaveChangeDialog;
import com.belrivel.qzzj.view.dialog.ChooseGradleClassDialog;
import com.belrivel.qzzj.view.dialog.FilterSignDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class SignTeacherActivity extends BaseRxActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener, FilterSignDialog.FilterClick, ChooseGradleClassDialog.ChooseGradeClass {

    /**
     * Next page to request. refreshList resets it to 1, and each successful getList sets it to the
     * requested page plus one, so onLoadMore asks for the following page.
     */
    int page = 1;
    /**
     * Search mode sent as "type" by getList. onClick sets "1" for the today button and "2" for the
     * month button.
     */
    String type = "1";
    /**
     * Status filter: onClick sets "3" for normal, "1" for missing, "2" for leave and "0" for all.
     * getList sends it as "status", both exports send it as "type", and writeFileToSDCard maps it
     * to a file-name label.
     */
    String status = "1";
    private ActivitySignTeacherBinding binding;
    /**
     * Set only by the module permission response. While it is false, tapping a list row opens
     * nothing.
     */
    private boolean hasPermission;
    private SignTeacherAdapter adapter = new SignTeacherAdapter();
    /**
     * Selected building entry from buildingList. chooseBuilding(int) also overwrites it while the
     * picker columns are built, and chooseDorrmitory resets it afterwards.
     */
    private DormitoryListBean.Data.Dormitory chooseBuilding;
    /**
     * Selected dormitory. When null, getList sends no dormitory or building, and both exports stop
     * with a toast. The synthetic all entry has id 0.
     */
    private DormitoryListBean.Data.Dormitory.DormitoryList chooseDormitory;
    private FilterSignDialog mFilterSignDialog;
    /**
     * One ClickEvent instance is handed to the dialogs, so their actions run the network calls
     * here and refresh this activity's list.
     */
    private ClickEvent mClickEvent = new ClickEvent();
    private OptionsPickerView<IPickerViewData> buildingPicker;
    private OptionsPickerView<DormitoryListBean.Data.Dormitory.DormitoryList> dormitoyPicker;
    /**
     * First picker column: a synthetic "all" Dormitory at index 0, followed by the server
     * buildings. Entries are stored as IPickerViewData and cast back to Dormitory when read.
     */
    private List<IPickerViewData> buildingList = new ArrayList<>();
    private List<DormitoryListBean.Data.Dormitory.DormitoryList> dormitoryList = new ArrayList<>();
    /**
     * Second picker column for each building, aligned with buildingList by index. Each inner list
     * starts with an all dormitory whose id is 0. It is null until the dormitory list loads.
     */
    private List<List<IPickerViewData>> mSubDormitoryDataList;
    /**
     * Dates formatted yyyy-MM-dd. Both start at today, and resetFiterOptions sets them to null,
     * which makes both exports stop with a toast.
     */
    private String startDate, endDate;
    /**
     * Grade name sent as "grade". chooseGradeClass sets it together with mClassFilter, and
     * resetFiterOptions clears both.
     */
    private String mGradleFilter;
    private ClassesItem mClassFilter;
    /**
     * Assigned only when getGradeList succeeds. While it is null, chooseClass fetches the grades
     * again instead of showing a dialog.
     */
    private ChooseGradleClassDialog mChooseGradleClassDialog;

    /**
     * Applies a transparent status bar with dark icons, then inflates the view binding and returns
     * its root for the base activity.
     */
    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivitySignTeacherBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    /**
     * Returns null because this screen issues its requests directly rather than through a
     * presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Wires the refresh layout, pickers, buttons and list, seeds both dates with today, then
     * starts three independent loads: dormitories, permission and grades.
     */
    @Override
    protected void initResView() {

        binding.sm.setOnRefreshListener(this);
        binding.sm.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which calls refreshList. onResume calls refreshList as
        // well.
        binding.sm.autoRefresh();
        // refreshList calls resetNoMoreData before each first-page request, so this flag does not
        // block later load-more.
        binding.sm.setNoMoreData(true);
        binding.title.tvTitle.setText("考勤统计");
        binding.title.blueText.setVisibility(View.VISIBLE);
        binding.title.blueText.setText("特殊留校");
        int week_apply_type = SPUtil.getInt(this, "week_apply_type", 0);
        binding.title.blueText.setVisibility(View.GONE);

        // Single-column dormitory picker indexed into dormitoryList. The isEmpty guard ignores any
        // selection while that list holds nothing.
        dormitoyPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (!dormitoryList.isEmpty()) {
                chooseDormitory = dormitoryList.get(options1);
                binding.tvChooseDorm.setText(chooseDormitory.getTitle());
            }
        }).build();


        // Two linked columns, building then dormitory. The selected indexes go to
        // chooseDorrmitory, which stores both entries and updates the labels and the filter
        // dialog.
        buildingPicker = new OptionsPickerBuilder(this, ((options1, option2, options3, v) -> {
            chooseDorrmitory(options1, option2);
        })).setTitleText("请选择宿舍").build();
        binding.tvChooseBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDomority();
            }
        });
        binding.tvChooseDorm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dormitory picker refuses to open until a building is chosen.
                if (chooseBuilding == null) {
                    ToastUtils.showShort("请先选择楼号");
                    return;
                }
                dormitoyPicker.show();
            }
        });

        binding.tvChooseStartDate.setOnClickListener(v -> {
            chooseStartTime();
        });

        binding.tvChooseEndDate.setOnClickListener(v -> {
            chooseEndTime();
        });

        binding.tvFind.setOnClickListener(v -> {
            filterFind();
        });

        // Export menu: position 0 exports the image, and any other position exports the Excel
        // file.
        binding.tvSaveExcel.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .asBottomList("导出数据", new String[]{
                            "导出图片数据", "导出Excel数据",
                    }, (position, text) -> {
                        if (position == 0) {
                            saveDataPic();
                        } else {
                            saveExcel();
                        }
                    }).show();
        });
        binding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.blueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(SignTeacherActivity.this)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(new BottomLeaveChangeDialog(SignTeacherActivity.this, mClickEvent))
                        .show();
            }
        });

        // Rows open the make-up dialog only when the permission check returned true. The dialog
        // receives the current status filter, the row item and the shared ClickEvent.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (hasPermission) {
                TeacherSignInfoBean.Data.OtherList item = this.adapter.getItem(position);
                new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new BottomBuKaDialog(status, this, item, mClickEvent)).show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapter);
        binding.viewToday.setOnClickListener(this);
        binding.viewMonth.setOnClickListener(this);
        binding.rlZc.setOnClickListener(this);
        binding.rlQk.setOnClickListener(this);
        binding.rlQj.setOnClickListener(this);
        binding.rlAll.setOnClickListener(this);
        // Both dates default to today, so the first list request covers a single day.
        startDate = endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        binding.tvChooseStartDate.setText(startDate);
        binding.tvChooseEndDate.setText(endDate);
        // chooseDorrmitory, which this request's response reaches, calls mFilterSignDialog, and
        // that field is only assigned further down. The response must therefore arrive after
        // initResView returns.
        getDormitoryList();
        onCheckModulePermission();

        binding.tvBtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterSignDialog.show();
            }
        });
        // The filter popup is built once in view mode and reused on every tap of the filter
        // button. Its FilterClick callbacks land in this activity.
        mFilterSignDialog = (FilterSignDialog) new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new FilterSignDialog(this, this));

        // Builds ChooseGradleClassDialog once the grade list arrives.
        getGradeList();
    }

    /**
     * Applies the current filters by reloading from page 1.
     */
    private void filterFind() {
        refreshList();
    }

    /**
     * Builds one building's dormitory column: an all entry with id 0 first, then the building's
     * dormitories if there are any. A building with three dormitories gives four entries. As a
     * side effect it assigns the chooseBuilding field.
     */
    private List<IPickerViewData> chooseBuilding(int index) {
        List<IPickerViewData> list = new ArrayList<>();
        chooseBuilding = (DormitoryListBean.Data.Dormitory) buildingList.get(index);
        DormitoryListBean.Data.Dormitory.DormitoryList all = new DormitoryListBean.Data.Dormitory.DormitoryList();
        all.setTitle("全部");
        all.setId(0);
        list.add(all);
        if (chooseBuilding.getDormitoryList() != null) {
            list.addAll(chooseBuilding.getDormitoryList());
        }
        return list;
    }

    /**
     * Reads the building and the dormitory by picker indexes from the two index-aligned lists.
     * Picking 0,0 selects the all building with the all dormitory, and the label reads
     * building-dormitory.
     */
    private void chooseDorrmitory(int options1, int option2) {
        chooseBuilding = (DormitoryListBean.Data.Dormitory) buildingList.get(options1);
        chooseDormitory = (DormitoryListBean.Data.Dormitory.DormitoryList) mSubDormitoryDataList.get(options1).get(option2);
        binding.tvChooseBuilding.setText(chooseBuilding.getBuilding() + "-" + chooseDormitory.getTitle());
        binding.tvChooseDorm.setText(chooseDormitory.getTitle());
        mFilterSignDialog.setDomority(chooseBuilding.getBuilding() + "-" + chooseDormitory.getTitle());
    }


    /**
     * Checks that a dormitory and both dates are set, posts the export request with the current
     * filters, and streams the response body to a file. Every path that sets chooseDormitory has
     * already set chooseBuilding, which is read here without a check.
     */
    private void saveExcel() {
        if (chooseDormitory == null) {
            ToastUtils.showShort("请选择宿舍");
            return;
        }
        if (startDate == null) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (endDate == null) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        showLoading();
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        backModel.put("type", status);
        backModel.put("start_time", startDate);
        backModel.put("end_time", endDate);

        backModel.put("dormitoryId", chooseDormitory.getId());
        String building = chooseBuilding.getBuilding();
        // The synthetic building titled 全部 is sent as an empty building. That title must match the
        // one getDormitoryList gives the first entry.
        backModel.put("building", building.equals("全部") ? "" : building);

        if (mGradleFilter != null) {
            // TODO: 年级ID和班级ID
            backModel.put("grade", mGradleFilter);
        }

        if (mClassFilter != null) {
            backModel.put("classId", mClassFilter.getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        // The whole request model goes out as one encrypted JSON string under the key "param".
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitUtils.getInstance().getservice().saveExcel(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Loading is hidden both on completion and on error. onSuccess only writes
                        // the file.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody result) {
                        writeFileToSDCard(result);
                    }
                });
    }


    /**
     * Uses the same checks and request model as saveExcel, but expects an image result that it
     * passes to onSuccessGetImageData. Success does not hide the loading view;
     * onSuccessGetImageData does.
     */
    private void saveDataPic() {
        if (chooseDormitory == null) {
            ToastUtils.showShort("请选择宿舍");
            return;
        }
        if (startDate == null) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (endDate == null) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }

        showLoading();
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        backModel.put("type", status);
        backModel.put("start_time", startDate);
        backModel.put("end_time", endDate);

        backModel.put("dormitoryId", chooseDormitory.getId());
        String building = chooseBuilding.getBuilding();
        backModel.put("building", building.equals("全部") ? "" : building);

        if (mGradleFilter != null) {
            // TODO: 年级ID和班级ID
            backModel.put("grade", mGradleFilter);
        }

        if (mClassFilter != null) {
            backModel.put("classId", mClassFilter.getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitUtils.getInstance().getservice().saveDataPic(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<ShareImageResultBean>() {
                    @Override
                    protected void onHandlePrepare(Disposable d) {
                        showLoading();
                    }

                    @Override
                    protected void onHandleSuccess(ShareImageResultBean result) {
                        onSuccessGetImageData(result);

                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Only the error path hides loading here, and it shows the server message
                        // as a toast.
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void onHandleComplete() {

                    }
                });
    }

    /**
     * Calls getImageFile on a new thread to turn the returned image data into a local file, then
     * appends .jpg to its path, so ".../x" becomes ".../x.jpg". It opens the viewer back on the UI
     * thread. If no file comes back, it only hides loading.
     */
    private void onSuccessGetImageData(ShareImageResultBean result) {
        new Thread(() -> {
            SmartGlideImageLoader loader = new SmartGlideImageLoader(true, R.drawable.picture_image_placeholder);
            File file = loader.getImageFile(this, result.getData());
            if (file == null) {
                runOnUiThread(this::hideLoading);
                return;
            }
            String path = file.getAbsolutePath();
            File newFile = new File(path + ".jpg");
            file.renameTo(newFile);
            runOnUiThread(() -> {
                List<Object> list = new ArrayList<>();
                // The viewer is given a Uri for the renamed file, not the raw result data.
                list.add(UriUtils.file2Uri(newFile));
                ImageViewerPopupView show = new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asImageViewer(null, 0, list, false, true, -1, -1, -1, true,
                                Color.rgb(32, 36, 46), (popupView, position) -> {
                                }, loader, null);

                // Shows the share button inside the viewer layout. Sharing runs on another thread
                // with the renamed file.
                TextView tvShare = show.findViewById(R.id.tvShare);
                tvShare.setVisibility(View.VISIBLE);
                tvShare.setOnClickListener(view -> new Thread(() -> shareImageFile(newFile)).start());
                show.show();
                hideLoading();
            });

        }).start();

    }


    /**
     * Inserts the bitmap into MediaStore images, titled "IMG" plus the current time, and shares
     * the returned Uri through a chooser.
     */
    private void shareImage(Bitmap bitmap) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "IMG" + Calendar.getInstance().getTime(), null));
        share_intent.setType("image/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share_intent, "分享考勤数据"));
    }

    /**
     * Shares plain text through the system chooser.
     */
    private void shareText(String info) {
        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_TEXT, info);
        startActivity(Intent.createChooser(share_intent, "分享考勤数据"));

    }

    /**
     * Returns at once on null. Otherwise it shares the file as an image stream using a Uri from
     * UriUtils.file2Uri.
     */
    public void shareImageFile(File file) {
        if (file == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri uri = null;
        uri = UriUtils.file2Uri(file);

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "分享考勤数据"));
    }


    /**
     * Copies the response body into an xlsx in the app's external files under "sharedata". It
     * returns true once the copy finishes, even when the file is empty, and false on an I/O
     * failure. The inner finally closes both streams, and the outer catch handles a failure while
     * closing.
     */
    private boolean writeFileToSDCard(ResponseBody responseBody) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                final long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                int type = -1;
                // Maps the status to a label index: "1" to 0, "2" to 1 and "3" to 2. Status "0"
                // leaves -1, which falls to the default "all records" label. For example, status
                // "3" gives index 2, the normal sign label.
                switch (status) {
                    case "1":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "3":
                        type = 2;
                        break;
                }
                String typeStr = "";
                switch (type) {
                    case 0:
                        typeStr = "缺卡记录";
                        break;
                    case 1:
                        typeStr = "请假记录";
                        break;
                    case 2:
                        typeStr = "正常打卡记录";
                        break;
                    default:
                        typeStr = "全部记录";
                        break;
                }
                // mkdir creates only the last directory level, under getExternalFilesDir(null).
                File sdf = new File(getExternalFilesDir(null) + File.separator + "sharedata");
                if (!sdf.exists()) {
                    sdf.mkdir();

                }
                // The grade and class part is added only when both are set. Grade G with class C
                // gives "G_C".
                String fileName = "";
                if (mGradleFilter != null && mClassFilter != null) {
                    fileName = mGradleFilter + "_" + mClassFilter.getTitle();
                }
                // Building "全部", dormitory "全部", no class and status "1" give
                // "全部_<start>至<end>_缺卡记录.xlsx", because only the dormitory's 全部 is removed.
                File futureStudioIconFile = new File(sdf.getAbsolutePath() + File.separator
                        + chooseBuilding.getBuilding()
                        + chooseDormitory.getTitle().replace("全部", "")
                        + fileName
                        + "_" + startDate + "至" + endDate + "_"
                        + typeStr + ".xlsx");

                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Logs progress for each chunk. OkHttp's contentLength gives -1 when the size
                    // is unknown.
                    Log.e("msg", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                Log.e("1234", "writeFileToSDCard: " + futureStudioIconFile.getAbsolutePath());

                // A zero-byte file gets a toast instead of the share prompt, and the method still
                // returns true.
                if (futureStudioIconFile.length() == 0) {
                    ToastUtils.showShort("数据为空，无法导出");
                } else {

                    // The confirm dialog shows the saved path. Its confirm button shares the file.
                    new XPopup.Builder(this)
                            .asConfirm("保存成功", "位置：" + futureStudioIconFile.getAbsolutePath(), () -> {
                                shareFile(futureStudioIconFile);
                            }).setConfirmText("分享考勤数据").show();
                }
                return true;
            } catch (IOException e) {
                Log.e("1234", "writeFileToSDCard: " + e);
                ToastUtils.showShort("导出失败");
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // closing the streams failed
            Log.e("1234", "IOException: " + e);
            return false;
        }
    }

    /**
     * Returns on null. Otherwise it shares the xlsx with an Excel MIME type and a Uri from
     * UriUtils.file2Uri.
     */
    public void shareFile(File file) {
        if (file == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // 设置 intent 的类型为文件
        intent.setType("application/vnd.ms-excel");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
        startActivity(Intent.createChooser(intent, "分享考勤数据"));
    }

    /**
     * Loads one page of records into the adapter and the summary counters. Page "1" replaces the
     * list, and any later page appends to it. The page number is passed as a string and parsed
     * back to advance the page field.
     */
    private void getList(String type, String status, String page) {
        showLoading();
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        backModel.put("type", type);//1:按日搜索 2:一月内搜索
        backModel.put("status", status);//1:缺卡 2:请假 3:正常
        backModel.put("page", page);
        backModel.put("start_time", startDate);
        backModel.put("end_time", endDate);

        // The keyword is sent only when the search box is not empty.
        String searchStr = binding.etNameSearch.getText().toString();
        if (!StringUtils.isEmpty(searchStr)) {
            backModel.put("keyword", searchStr);
        }

        // Dormitory and building are sent only when a dormitory is chosen. After resetFiterOptions
        // both are left out.
        if (chooseDormitory != null) {
            backModel.put("dormitoryId", chooseDormitory.getId());
            String building = chooseBuilding.getBuilding();
            backModel.put("building", building.equals("全部") ? "" : building);
        }

        if (mGradleFilter != null) {
            // TODO: 年级ID和班级ID
            backModel.put("grade", mGradleFilter);
        }

        if (mClassFilter != null) {
            backModel.put("classId", mClassFilter.getId());
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitUtils.getInstance().getservice().getTeacherSignInfo(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeacherSignInfoBean>() {
                    @Override
                    public void onSuccess(TeacherSignInfoBean result) {
                        // Tells the adapter which status the returned rows belong to before they
                        // are shown.
                        adapter.setStatus(status);
                        hideLoading();
                        if (result.getCode() == 200) {
                            binding.tvHavePeople.setText(result.getData().getSign_number() + "");

                            binding.tvShouldNum.setText(result.getData().getTotal_number() + "");
                            // The should-attend count is people_number minus leave_number, so 40
                            // students with 3 on leave shows 37.
                            binding.tvShouldPeople.setText((result.getData().getPeople_number() - result.getData().getLeave_number()) + "");//班级应到， 学生总数 - 有假的

                            binding.tvSqnum.setText("请假申请(" + result.getData().getApply_number() + ")");//请假数
                            binding.tvZcnum.setText(result.getData().getSign_number() + "");//正常数
                            binding.tvQknum.setText(result.getData().getMiss_number() + "");//缺卡数
                            binding.tvQjnum.setText(result.getData().getLeave_number() + "");//请假数
                            binding.tvAllNum.setText(result.getData().getAll_number() + "");//全部考勤
                            String time = "打卡时间: " + result.getData().getSign_time();
                            // Colouring starts at index 5, the space after the colon in the
                            // six-character prefix, so the sign time shows in blue.
                            binding.tvSignDate.loadOrigin(time)
                                    .setForeground(5, time.length(), Color.parseColor("#147BFF"));

                            // An empty page 1 ends the refresh with no more data and clears the
                            // adapter. An empty later page only stops load-more and keeps the rows
                            // already shown.
                            if (result == null || result.getData().getOther_list() == null || result.getData().getOther_list().isEmpty()) {
                                if (page.equals("1")) {
                                    binding.sm.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
                                    adapter.setList(new ArrayList<>());

                                } else {
                                    binding.sm.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                }

                            }


                            // A page 1 with rows replaces the list, and a later page appends. An
                            // empty page 1 shows the empty view instead of the list.
                            if (result != null && result.getData().getOther_list() != null && result.getData().getOther_list().size() > 0) {
                                binding.tvNo.setVisibility(View.GONE);
                                binding.rv.setVisibility(View.VISIBLE);
                                if (page.equals("1")) {
                                    adapter.setList(result.getData().getOther_list());
                                } else {
                                    adapter.addData(result.getData().getOther_list());
                                }
                            } else {
                                if (page.equals("1")) {
                                    binding.tvNo.setVisibility(View.VISIBLE);
                                    binding.rv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Any code other than 200 shows the server message, clears the list
                            // and shows the empty view.
                            ToastUtils.showShort(result.getMsg());
                            adapter.setList(new ArrayList<>());
                            binding.tvNo.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.GONE);
                        }
                        // Runs on every success, including non-200 or empty results, so requesting
                        // "2" sets page to 3.
                        SignTeacherActivity.this.page = Integer.parseInt(page) + 1;
                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // The page field is still 1 when a refresh fails, so the empty view
                        // appears only for a failed first page.
                        if (SignTeacherActivity.this.page == 1) {
                            binding.tvNo.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.GONE);
                        }
                        binding.sm.finishLoadMore();
                        binding.sm.finishRefresh();
                    }
                });
    }

    /**
     * Reloads page 1 with the current filters each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }

    /**
     * Clears the no-more-data flag so load-more works again, restarts at page 1, and updates the
     * adapter's status before sending the request.
     */
    private void refreshList() {
        binding.sm.resetNoMoreData();
        page = 1;
        adapter.setStatus(status);
        getList(type, status, "" + page);
    }

    /**
     * Requests the page that the last successful getList advanced to.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(type, status, "" + page);
    }


    /**
     * Today sets type "1" and resets both dates to today. Month sets type "2" but keeps the chosen
     * dates. Each status tab sets status, reloads, and shows only its own indicator view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_today:
                type = "1";
                endDate = startDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                binding.tvChooseStartDate.setText(startDate);
                binding.tvChooseEndDate.setText(endDate);
                refreshList();
                break;
            case R.id.view_month:
                type = "2";
                refreshList();
                break;
            case R.id.rl_zc:
                status = "3";
                refreshList();
                binding.viewOne.setVisibility(View.VISIBLE);
                binding.viewTwo.setVisibility(View.GONE);
                binding.viewThree.setVisibility(View.GONE);
                binding.viewFour.setVisibility(View.GONE);
                break;
            case R.id.rl_qk:
                status = "1";
                refreshList();
                binding.viewOne.setVisibility(View.GONE);
                binding.viewTwo.setVisibility(View.VISIBLE);
                binding.viewThree.setVisibility(View.GONE);
                binding.viewFour.setVisibility(View.GONE);
                break;
            case R.id.rl_qj:
                status = "2";
                refreshList();
                binding.viewOne.setVisibility(View.GONE);
                binding.viewTwo.setVisibility(View.GONE);
                binding.viewThree.setVisibility(View.VISIBLE);
                binding.viewFour.setVisibility(View.GONE);
                break;
            case R.id.rl_all:
                status = "0";
                refreshList();
                binding.viewOne.setVisibility(View.GONE);
                binding.viewTwo.setVisibility(View.GONE);
                binding.viewThree.setVisibility(View.GONE);
                binding.viewFour.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Loads buildings and dormitories with an empty week_id. A null or empty list leaves the
     * pickers as they are. Otherwise it rebuilds the building list with the all entry first,
     * builds every second column, and selects 0,0. That leaves chooseDormitory non-null with id 0,
     * so both exports are allowed at once.
     */
    private void getDormitoryList() {
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        backModel.put("week_id", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitUtils.getInstance().getservice().dormitoryListSimple(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DormitoryListBean>() {
                    @Override
                    public void onSuccess(DormitoryListBean result) {
                        List<DormitoryListBean.Data.Dormitory> list = result.getData().getList();
                        Log.e("zbf-list", "获取数据:" + (list != null ? list.size() : 0));
                        if (list == null || list.size() <= 0) {

                        } else {
                            buildingList.clear();
                            DormitoryListBean.Data.Dormitory dormitory = new DormitoryListBean.Data.Dormitory();
                            dormitory.setBuilding("全部");
                            buildingList.add(dormitory);
                            buildingList.addAll(list);

                            mSubDormitoryDataList = new ArrayList<>();
                            for (int i = 0; i < buildingList.size(); i++) {
                                // Each chooseBuilding(i) call overwrites the chooseBuilding field.
                                // The chooseDorrmitory(0, 0) call below resets it to the all
                                // entry.
                                List<IPickerViewData> options = chooseBuilding(i);
                                mSubDormitoryDataList.add(options);
                            }
                            buildingPicker.setPicker(buildingList, mSubDormitoryDataList);
                            chooseDorrmitory(0, 0);
                        }


                    }
                });
    }

    /**
     * Asks for module permission with type 1 and stores the boolean the server returns. A failed
     * call leaves hasPermission false.
     */
    private void onCheckModulePermission() {
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        backModel.put("type", 1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitUtils.getInstance().getservice().checkModulePermission(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<CheckModulePermissionBeanResult>() {
                    @Override
                    public void onSuccess(CheckModulePermissionBeanResult result) {
                        hasPermission = result.getData();
                    }
                });
    }

    /**
     * Shows a year-month-day picker that starts at today. The picked date updates startDate, its
     * label and the filter dialog, but nothing reloads until find or confirm is used.
     */
    @Override
    public void chooseStartTime() {
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            startDate = TimeUtils.date2String(date, "yyyy-MM-dd");
            binding.tvChooseStartDate.setText(startDate);
            mFilterSignDialog.setStartTime(startDate);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择开始时间")
                .setDate(Calendar.getInstance())
                .build();

        timePickerView.show();
    }

    /**
     * Works like chooseStartTime, but writes endDate, its label and the filter dialog's end time.
     */
    @Override
    public void chooseEndTime() {
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            endDate = TimeUtils.date2String(date, "yyyy-MM-dd");
            binding.tvChooseEndDate.setText(endDate);
            mFilterSignDialog.setEndTime(endDate);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择结束时间")
                .setDate(Calendar.getInstance())
                .build();

        timePickerView.show();
    }

    /**
     * While no buildings are loaded, it fetches them instead of opening the picker. That fetch
     * selects the all entry but does not open the picker.
     */
    @Override
    public void chooseDomority() {
        if (buildingList.isEmpty()) {
            getDormitoryList();
        } else {
            buildingPicker.show();
        }
    }

    /**
     * Before the grade dialog exists, it fetches the grades instead, and the dialog only becomes
     * available on a later tap.
     */
    @Override
    public void chooseClass() {
        if (mChooseGradleClassDialog == null) {
            getGradeList();
        } else {
            mChooseGradleClassDialog.show();
        }
    }

    /**
     * Clears the dates, dormitory, grade and class filters. It leaves chooseBuilding, type,
     * status, the keyword and the on-screen labels as they are, and it does not reload the list.
     */
    @Override
    public void resetFiterOptions() {
        page = 1;
        startDate = null;
        endDate = null;
        chooseDormitory = null;
        mGradleFilter = null;
        mClassFilter = null;
    }

    /**
     * Confirming in the filter dialog reloads page 1 with the current fields.
     */
    @Override
    public void confirmFilter() {
        filterFind();
    }

    @Override
    public void chooseGradeClass(String masterGrade, ClassesItem masterClass) {
        // masterClass must not be null, because its title is read for the dialog label "grade
        // class".
        mFilterSignDialog.setClass(masterGrade + " " + masterClass.getTitle());

        mGradleFilter = masterGrade;
        mClassFilter = masterClass;
    }

    /**
     * Callbacks for the make-up and leave-mode dialogs. Each one sends an encrypted request and
     * reloads page 1 on success.
     */
    public class ClickEvent {

        /**
         * Sends a make-up record for the user and record ids, with the dialog's status as "type"
         * and the remark. On success it shows the server message and reloads.
         */
        public void buKa(String userId, String remark, int status, String otherId) {

            HashMap<String, Object> backModel = new HashMap<>();
            backModel.put("token", SPUtil.getString(mContext, "token", ""));
            backModel.put("user_id", userId);
            backModel.put("type", status);
            backModel.put("remark", remark);
            backModel.put("other_id", otherId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
            RetrofitUtils.getInstance().getservice().onBuKa(map)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            ToastUtils.showShort(result.getMsg());
                            refreshList();
                        }
                    });
        }

        /**
         * Undoes an attendance record, sending the reason as "remark". On success it shows the
         * server message and reloads.
         */
        public void undoAttendance(String userId, String otherId, String reason) {
            HashMap<String, Object> backModel = new HashMap<>();
            backModel.put("token", SPUtil.getString(mContext, "token", ""));
            backModel.put("user_id", userId);
            backModel.put("other_id", otherId);
            backModel.put("remark", reason);
            HashMap<String, Object> map = new HashMap<>();
            map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
            RetrofitUtils.getInstance().getservice().undoAttendance(map)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            ToastUtils.showShort(result.getMsg());
                            refreshList();
                        }
                    });
        }

        /**
         * Switches the leave mode to the given type, then reloads and shows the server message.
         */
        public void changeLeaveMode(int type) {
            HashMap<String, Object> backModel = new HashMap<>();
            backModel.put("token", SPUtil.getString(mContext, "token", ""));
            backModel.put("type", type);
            HashMap<String, Object> map = new HashMap<>();
            map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
            RetrofitUtils.getInstance().getservice().leaveModeChange(map)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            refreshList();
                            ToastUtils.showShort(result.getMsg());

                        }
                    });
        }
    }


    /**
     * Fetches grades through a separate RetrofitFactory client built from NetConfig's base URL and
     * ApiManifest. Each success builds a new ChooseGradleClassDialog from the returned grades and
     * replaces the stored one.
     */
    public void getGradeList() {
        HashMap<String, Object> backModel = new HashMap<>();
        backModel.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> map = new HashMap<>();
        map.put("param", AesUtils.encryptECB(GsonUtil.toJson(backModel)));
        RetrofitFactory.getInstance().create(NetConfig.Url.getBaseUrl())
                .create(ApiManifest.class)
                .getGradeList(map)
                .compose(new RxSchedulers().compose())
                .subscribe(new BaseObserver<GradesResponseListBean>() {
                    @Override
                    protected void onHandlePrepare(Disposable d) {

                    }

                    @Override
                    protected void onHandleSuccess(GradesResponseListBean result) {
                        Log.i("1234", "onHandleSuccess: " + result);
                        mChooseGradleClassDialog = (ChooseGradleClassDialog) new XPopup.Builder(SignTeacherActivity.this)
                                .asCustom(new ChooseGradleClassDialog(SignTeacherActivity.this, SignTeacherActivity.this,
                                        result.getData().getGrades()));
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Code 202 opens LoginActivity, and the error message is shown as a toast
                        // for every code.
                        if (code == 202) {
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void onHandleComplete() {

                    }
                });
    }


}
