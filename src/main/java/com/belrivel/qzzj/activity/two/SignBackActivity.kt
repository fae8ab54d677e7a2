/*
 * Runs the return sign-in screen for one leave record. It loads the record's details through
 * LeavePresenter and fills the views. It collects the allowed device MACs, then walks a chain of
 * checks: runtime permissions, location service, Bluetooth on. Only then does it start a BLE scan.
 * The scan compares each seen device against the allowed MACs and remembers the first match.
 * Confirming the dialog sends the leave id and that MAC to backSign; success posts an event and
 * closes the screen. Meanwhile a background thread ticks once a second so the sign button shows
 * the current time.
 */
package com.belrivel.qzzj.activity.two

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.base.DefaultEvent
import com.belrivel.qzzj.base.LightBaseActivity
import com.belrivel.qzzj.bean.BackSignResult
import com.belrivel.qzzj.bean.LeaveDetailsResult
import com.belrivel.qzzj.bean.LeaveResult
import com.belrivel.qzzj.contract.LeaveContract
import com.belrivel.qzzj.databinding.ActivitySignBackBinding
import com.belrivel.qzzj.present.LeavePresenter
import com.belrivel.qzzj.util.DateUtil
import com.belrivel.qzzj.view.GlideUtil
import com.belrivel.qzzj.view.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class SignBackActivity : LightBaseActivity<LeavePresenter>(), LeaveContract.View {

    companion object {
        /**
         * The extra carries the leave id as an Int; getIntExtra falls back to -1 when it is
         * absent.
         */
        private const val EXTRA_LEAVE_ID = "extra_leave_data"

        @JvmStatic
        fun actionStart(context: Context, leaveId: Int) {
            val intent = Intent(context, SignBackActivity::class.java).apply {
                putExtra(EXTRA_LEAVE_ID, leaveId)
            }
            context.startActivity(intent)
        }
    }

    private val binding: ActivitySignBackBinding by lazy { ActivitySignBackBinding.inflate(layoutInflater) }

    /**
     * Posts a what=1 message to mTimeHandler about once a second until onDestroy sets its exit
     * flag.
     */
    private lateinit var mTimeThread //日期时间线程
            : TimeThread
    private lateinit var mTimeHandler //用来刷新设备日期的handler
            : Handler
    private lateinit var mCheckHandler
            : Handler

    /**
     * Read from the intent in onCreate and passed to getBackInfo, backSign and the posted event.
     */
    var mLeaveId = -1
    /**
     * Empty until a scan sees a listed device; then it holds that device's MAC as reported, colons
     * included. backSign receives whatever value it holds when the dialog is confirmed.
     */
    var mMacAddress = ""
    /**
     * Set once a match is found, so onScanFinished leaves the success text in place.
     */
    private var hideEndTip = false

    /**
     * Allowed MACs from the server, uppercased but otherwise stored as received.
     */
    private val mAvailableAddress = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .reset()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // BleManager is initialised before any later call that queries Bluetooth state or scans.
        initFastBle()

        intent?.let {
            mLeaveId = it.getIntExtra(EXTRA_LEAVE_ID, -1)
        }

        // Both handlers are built with the no-argument constructor on the main thread, so their
        // messages run on the UI thread where the views may be changed.
        mCheckHandler = Handler()
        mTimeHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) refreshDate()
            }
        }

        // refreshDate runs immediately so the clock appears before the thread's first one-second
        // tick.
        mTimeThread = TimeThread().apply { start() }
        refreshDate()

        binding.radarSign.startRippleAnimation()

        binding.rlSignTitle.tvTitle.text = "回校签到"
        binding.rlSignTitle.back.setOnClickListener {
            finish()
        }

        binding.tvSignIn.setOnClickListener {
            ConfirmDialog(mContext).setConfirmText("是否结束请假？")
                .setDialogListener(object : ConfirmDialog.OnConfirmListener {
                    override fun onSureClick() {
                        // The leave id and the MAC held at this moment are sent; onBackSign
                        // handles success.
                        mPresenter.backSign(mLeaveId, mMacAddress)
                    }

                    override fun onCancelClick() {}
                })
                .show()
        }

        // The permission and scan chain starts only from onGetBackInfo, so nothing is scanned
        // until this data arrives.
        mPresenter.getBackInfo(mLeaveId)
    }

    private fun initFastBle() {
        BleManager.getInstance().init(application)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000).setOperateTimeout(5000)
    }

    override fun onDestroy() {
        // The manager is released and the thread flagged to stop; the thread ends after its
        // current sleep finishes.
        BleManager.getInstance().destroy()
        mTimeThread.isExit = true
        super.onDestroy()
    }

    /**
     * 去除MAC地址的:号，比较
     */
    private fun cleanMacAddress(mac: String): String {
        // Example: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
        return mac.replace(":", "")
    }

    /**
     * 状态更新
     * @param extraInfo 附加信息
     */
    private fun refreshRange(extraInfo: String) {
        // With Bluetooth on, a scan starts only for an empty extraInfo; any other text is ignored.
        // With Bluetooth off, the range indicator is cleared whatever extraInfo says.
        if (BleManager.getInstance().isBlueEnable) {
            if (extraInfo.isEmpty()) {
                startBleScan()
            }
        } else {
            binding.ivSignRange.isSelected = false
        }
    }

    private fun refreshDate() {
        binding.tvSignIn.text =
            "回校签到\n${DateUtil.formatTime(System.currentTimeMillis(), "HH:mm:ss")}"
    }

    private fun initPermission() {
        // On Android 12 and later, permissions are requested one at a time: scan (123), then
        // connect (124), then location. Each step continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.BLUETOOTH_SCAN), 123
                )
            } else if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 124
                )
            } else {
                Log.e("chen", "initPermission")
                checkLocationPermission()
            }
        } else {
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Coarse and fine location are requested together under code 122.
            val ss = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ActivityCompat.requestPermissions(this, ss, 122)
        } else {
            Log.e("chen", "initPermission")
            checkBluetooth()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            122 -> {
                // Any denial stops the chain with no message. An empty grantResults array contains
                // no denial, so result stays true and checkBluetooth still runs.
                var result = true
                for (i in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        result = false
                        break
                    }
                }
                if (result) {
                    checkBluetooth()
                }
            }
            123 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //如果 请求被取消，结果数组为空
                    // After the scan permission, the connect permission is requested; if it is
                    // already granted, the chain goes on to the location check.
                    checkBlueToothConnectPermission(Manifest.permission.BLUETOOTH_CONNECT, 124)
                } else {
                    ToastUtils.showShort("请开启蓝牙权限")
                }
            }
            124 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //如果 请求被取消，结果数组为空
                    // A granted connect permission goes straight to checkBluetooth; this path does
                    // not re-check location permission.
                    checkBluetooth()
                } else {
                    ToastUtils.showShort("请开启蓝牙权限")
                }
            }
        }
    }

    private fun checkBlueToothConnectPermission(permission1: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission1)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(permission1), requestCode
            )
        } else {
            Log.e("chen", "initPermission")
            checkLocationPermission()
        }
    }

    private fun checkBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 on, the location service must be on. The dialog cannot be dismissed:
            // cancel closes the activity, and settings returns through request code 199.
            if (!checkGPSIsOpen()) {
                AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("当前手机扫描蓝牙需要打开定位功能")
                    .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int -> finish() }
                    .setPositiveButton("前往设置") { dialog: DialogInterface?, which: Int ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent, 199)
                    }.setCancelable(false).show()
                return
            }
        }
        checkBleEnable()
    }

    /**
     * 检查并开启蓝牙
     */
    private fun checkBleEnable() {
        if (BleManager.getInstance().isSupportBle) {
            // With Bluetooth on, refreshRange("") starts the scan. With it off, refreshRange only
            // clears the indicator. The system enable prompt is then shown and any running scan is
            // cancelled.
            if (BleManager.getInstance().isBlueEnable) { //蓝牙开启状态
                refreshRange("")
            } else {
                refreshRange("连接蓝牙中")
                showBLEDialog()
                if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan()
                }
            }
        } else {
            ToastUtils.showShort("该设备不支持BLE")
        }
    }

    //判断GPS是否开启
    private fun checkGPSIsOpen(): Boolean {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network-only location counts as off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showBLEDialog() {
        val intent =
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 101 continues only if the user turned Bluetooth on. Code 199 re-checks whatever the
        // result, so the location dialog reappears if the service is still off.
        if (requestCode == 101 && resultCode == RESULT_OK) { //蓝牙开启调用checkBluetooth()
            checkBluetooth()
        }
        if (requestCode == 199) {
            checkBluetooth()
        }
    }

    override fun createPresenter(): LeavePresenter {
        return LeavePresenter()
    }

    override fun onLeaveCancel(leaveId: Int) {

    }

    override fun onQueryDate(result: LeaveResult?) {

    }

    override fun onGetDetails(result: LeaveDetailsResult?) {
    }

    override fun onGetBackInfo(result: BackSignResult?) {
        // A null result or null data leaves the views empty and never starts the permission chain.
        result?.data?.let {
            GlideUtil.loadCircleImage(this, it.avatar, binding.ivLeaveAvatar)
            binding.tvLeaveName.text = it.username
            binding.tvLeaveReason.text = "请假事由：${it.reason}"
            binding.tvLeaveDuration.text = "请假时间：${it.rest_time}天"
            binding.tvSignAddress.text = it.address

            // Entries are uppercased but keep any colons. Since scanned MACs are compared with
            // colons removed, only entries already in colon-free form can match.
            if (!it.sign_mac.isNullOrEmpty()) {
                for (mac in it.sign_mac) {
                    val m = mac.uppercase(Locale.ROOT)
                    mAvailableAddress.add(m)
                }
            }
            // Starts the permission → location → Bluetooth → scan chain.
            initPermission()
        }
    }

    override fun onBackSign(leaveId: Int) {
        // The event carries mLeaveId, not the leaveId argument, then the screen closes.
        EventBus.getDefault().post(DefaultEvent("event_back_sign", mLeaveId))
        finish()
    }

    private fun startBleScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                Log.e("signStudent", "onStart: ")
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Example: "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF" before the lookup.
                val formatMac = cleanMacAddress(bleDevice.mac)
                if (mAvailableAddress.contains(formatMac.uppercase(Locale.ROOT))) {
                    binding.tvSignState.text = "你已进入打卡范围!"
                    binding.ivSignRange.isSelected = true
                    mMacAddress = bleDevice.mac
                    hideEndTip = true
                    // The scan stops at the first match. onScanFinished still fires afterwards but
                    // keeps the success text because hideEndTip is set.
                    BleManager.getInstance().cancelScan()
                } else {
                    // Every unlisted device seen before a match rewrites the status text and
                    // clears the indicator.
                    binding.tvSignState.text = "正在连接考勤机……"
                    binding.ivSignRange.isSelected = false
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                Log.e("signStudent", "onScanFinished: ")
                // Only a scan that found no listed device shows the out-of-range message.
                if (!hideEndTip) {
                    binding.tvSignState.text = "该范围内没有考勤机，\n或者你不属于该考勤机!"
                    binding.ivSignRange.isSelected = false
                }
            }
        })
    }

    private inner class TimeThread : Thread() {
        @Volatile
        var isExit = false
        override fun run() {
            // The exit flag is checked after each tick, so at least one message is sent and the
            // loop ends only after the sleep during which the flag was set.
            do {
                try {
                    sleep(1000)
                    val message = Message.obtain()
                    message.what = 1
                    mTimeHandler.sendMessage(message)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // An interrupt ends the thread at once.
                    return
                }
            } while (!isExit)
        }
    }

}
