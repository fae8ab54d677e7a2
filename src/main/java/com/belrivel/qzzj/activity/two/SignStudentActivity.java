/*
 * Signs a student in at the dormitory once the phone is near an allowed attendance machine.
 * initResView() normalises the MAC list from the extra and starts a Bluetooth scan. On the first
 * device whose normalised address is in that list, it stores the device's raw address in mac and
 * stops scanning. signIn() refuses while mac is empty; otherwise it posts mac to startSignIn and
 * closes on code 200. The scan manager is destroyed in onDestroy().
 */
package com.belrivel.qzzj.activity.two;

import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.databinding.ActivitySignBackBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The student's dormitory sign-in (User/sign_in): a Bluetooth scan looks for one of the
 * attendance machines the home screen passes (extra_sign_mac; the home screen has already asked
 * for the permissions and switched Bluetooth on), then the button signs in.
 */
public class SignStudentActivity extends BaseRxActivity {

    private ActivitySignBackBinding binding;
    /** Allowed MACs without ':' and upper-cased. */
    private final List<String> macs = new ArrayList<>();
    /**
     * Empty until a matching device is seen, and both the scan-finished handler and signIn() treat
     * empty as out of range. Once set, it holds the address as the device reports it, colons
     * included.
     */
    private String mac = "";

    @Override
    protected View bindLayoutView() {
        binding = ActivitySignBackBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.rlSignTitle.tvTitle.setText("宿舍签到");
        binding.rlSignTitle.back.setOnClickListener(v -> finish());
        binding.tvSignIn.setText("签到");
        List<String> extra = getIntent().getStringArrayListExtra("extra_sign_mac");
        if (extra != null) {
            for (String m : extra) {
                // Normalised so the lookup ignores separators and case, e.g. "aa:bb:cc:dd:ee:ff"
                // becomes "AABBCCDDEEFF".
                macs.add(m.replace(":", "").toUpperCase(Locale.ROOT));
            }
        }
        binding.radarSign.startRippleAnimation();
        binding.tvSignIn.setOnClickListener(v -> signIn());
        // init() is called on the shared BleManager before scan() uses it.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // The scanned address gets the same normalisation before the lookup, so the two
                // forms compare equal.
                if (macs.contains(bleDevice.getMac().replace(":", "").toUpperCase(Locale.ROOT))) {
                    mac = bleDevice.getMac();
                    binding.tvSignState.setText("你已进入打卡范围!");
                    binding.ivSignRange.setSelected(true);
                    // Cancelling after the first match keeps mac pointing at that device.
                    BleManager.getInstance().cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The out-of-range message appears only if no match was recorded during the scan.
                if (mac.isEmpty()) {
                    binding.tvSignState.setText("该范围内没有考勤机，\n或者你不属于该考勤机!");
                }
            }
        });
    }

    private void signIn() {
        if (mac.isEmpty()) {
            showToast("未进入打卡范围");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().startSignIn(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast(result.getMsg());
                        if (result.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the shared Bluetooth manager before the base class tears the activity down.
        BleManager.getInstance().destroy();
        super.onDestroy();
    }
}
