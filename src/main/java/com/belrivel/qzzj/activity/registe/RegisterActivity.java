/*
 * Runs one sign-up screen that serves either a student or a teacher, chosen by the "identity"
 * intent extra ("0" for student, "1" for teacher), which sets the title and which form is shown.
 * Every clickable view shares onClick, which toggles password masking, requests SMS codes and
 * starts registration. Verification codes are requested straight through RetrofitUtils with an
 * AES-encrypted "param" body. Registration goes through SignUpPresenter, which reports back via
 * signUpTeacher or signUpStudent. The agreement flag typeSelect must be set before either form is
 * submitted.
 */
package com.belrivel.qzzj.activity.registe;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.login.LoginActivity;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.bean.SignUpStudentBean;
import com.belrivel.qzzj.bean.SignUpTeacherBean;
import com.belrivel.qzzj.bean.VerificationCodeBean;
import com.belrivel.qzzj.databinding.ActivityRegisterBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.SignUpPresenter;
import com.belrivel.qzzj.util.RegExUtils;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.VerificationTimer;
import com.belrivel.qzzj.view.SignUpView;
import com.belrivel.qzzj.view.SubmittedSuccessDialog;

import java.util.HashMap;

public class RegisterActivity extends BaseRxActivity<SignUpPresenter> implements View.OnClickListener, SignUpView {

    /**
     * Each flag is true while its password field is masked: 1 and 2 belong to the teacher fields,
     * 3 and 4 to the student fields. Each flips on every tap of its eye icon.
     */
    private ActivityRegisterBinding binding;
    private boolean isHideFirst = true;
    private boolean isHideFirst2 = true;
    private boolean isHideFirst3 = true;
    private boolean isHideFirst4 = true;
    /**
     * One countdown shared by the student and teacher "get code" buttons; it is created in
     * initResView and cancelled in onDestroy.
     */
    private VerificationTimer mTimer;

    @Override
    protected View bindLayoutView() {
        // Makes the status bar transparent with dark icons before the layout is inflated and
        // returned.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        // 60000 ms total with a 1000 ms interval, which gives 60 one-second ticks.
        mTimer = new VerificationTimer(60000, 1000);
        String identity = getIntent().getStringExtra("identity");
        // Only "0" and "1" are handled; any other value leaves the title and both form layouts as
        // the XML defines them.
        switch (identity){
            case "0":
                //学生
                binding.toolbar.tvTitle.setText("学生验证");
                binding.llStudent.setVisibility(View.VISIBLE);
                binding.llTeacher.setVisibility(View.GONE);
                break;
            case "1":
                //老师
                binding.toolbar.tvTitle.setText("教师注册");
                binding.llTeacher.setVisibility(View.VISIBLE);
                binding.llStudent.setVisibility(View.GONE);
                break;
        }
        // Every listener is this activity, so each view's behaviour is chosen by its id in
        // onClick.
        binding.toolbar.back.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.rlLogin.setOnClickListener(this);
        binding.ivPwdEye1.setOnClickListener(this);
        binding.ivPwdEye2.setOnClickListener(this);
        binding.tvVerify.setOnClickListener(this);
        binding.thVerify.setOnClickListener(this);

        binding.ivPwdEye1St.setOnClickListener(this);
        binding.ivPwdEye2St.setOnClickListener(this);

        binding.llYx.setOnClickListener(this);
        binding.tvYh.setOnClickListener(this);
        binding.tvYs.setOnClickListener(this);
    }

    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown when the screen is destroyed.
        mTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_pwd_eye1:
                // When masked, swap to HideReturnsTransformationMethod to show plain text with the
                // open-eye icon; otherwise restore PasswordTransformationMethod and the closed-eye
                // icon.
                if (isHideFirst) {
                    binding.ivPwdEye1.setImageResource(R.mipmap.ic_open_eye);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    binding.etPwd.setTransformationMethod(method);
                    isHideFirst = false;
                } else {
                    binding.ivPwdEye1.setImageResource(R.mipmap.ic_close_eye);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    binding.etPwd.setTransformationMethod(method);
                    isHideFirst = true;
                }
                // Puts the cursor after the last character so typing continues at the end after
                // the display mode changes.
                int index = binding.etPwd.getText().toString().length();
                binding.etPwd.setSelection(index);
                break;
            case R.id.iv_pwd_eye2:
                if (isHideFirst2) {
                    binding.ivPwdEye2.setImageResource(R.mipmap.ic_open_eye);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    binding.etPwdAgain.setTransformationMethod(method);
                    isHideFirst2 = false;
                } else {
                    binding.ivPwdEye2.setImageResource(R.mipmap.ic_close_eye);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    binding.etPwdAgain.setTransformationMethod(method);
                    isHideFirst2 = true;
                }
                int index2 = binding.etPwdAgain.getText().toString().length();
                binding.etPwdAgain.setSelection(index2);
                break;
            // The student password fields use the same toggle as the teacher ones, with their own
            // flags 3 and 4.
            case R.id.iv_pwd_eye1_st:
                if (isHideFirst3) {
                    binding.ivPwdEye1St.setImageResource(R.mipmap.ic_open_eye);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    binding.etPwdStudent.setTransformationMethod(method);
                    isHideFirst3 = false;
                } else {
                    binding.ivPwdEye1St.setImageResource(R.mipmap.ic_close_eye);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    binding.etPwdStudent.setTransformationMethod(method);
                    isHideFirst3 = true;
                }
                int index3 = binding.etPwdStudent.getText().toString().length();
                binding.etPwdStudent.setSelection(index3);
                break;
            case R.id.iv_pwd_eye2_st:
                if (isHideFirst4) {
                    binding.ivPwdEye2St.setImageResource(R.mipmap.ic_open_eye);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    binding.etPwdAgainStudent.setTransformationMethod(method);
                    isHideFirst4 = false;
                } else {
                    binding.ivPwdEye2St.setImageResource(R.mipmap.ic_close_eye);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    binding.etPwdAgainStudent.setTransformationMethod(method);
                    isHideFirst4 = true;
                }
                int index4 = binding.etPwdAgainStudent.getText().toString().length();
                binding.etPwdAgainStudent.setSelection(index4);
                break;
            // Student code request: an empty phone number stops first, then RegExUtils.phone must
            // accept it. The countdown starts before the request is sent, so the button counts
            // down whatever the server replies.
            case R.id.tv_verify:
                if (TextUtils.isEmpty(binding.etStudentPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (RegExUtils.phone(binding.etStudentPhoneNumber.getText().toString().trim())) {
                    mTimer.sendVerification(mContext, binding.tvVerify);

                    sendVerCode(binding.etStudentPhoneNumber.getText().toString().trim());

                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                break;
            // Teacher code request, with the same checks as the student one but reading
            // etPhoneNumber, counting down on thVerify and calling the teacher endpoint.
            case R.id.th_verify:
                if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (RegExUtils.phone(binding.etPhoneNumber.getText().toString().trim())) {
                    mTimer.sendVerification(mContext, binding.thVerify);

                    sendVerCodeTeacher(binding.etPhoneNumber.getText().toString().trim());
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                break;
            case R.id.tv_next:
                // Reads the identity extra again here rather than keeping the value from
                // initResView; the same "0"/"1" mapping picks the form to submit.
                String identity2 = getIntent().getStringExtra("identity");
                switch (identity2) {
                    case "0":
                        //学生
                        studentRegiste();
                        break;
                    case "1":
                        //老师
                        teacherRegiste();
                        break;
                }
                break;
            // Finishes this screen and then opens LoginActivity, so back navigation does not
            // return to registration.
            case R.id.rl_login:
                finish();
                startActivity(new Intent(mContext, LoginActivity.class));

                break;

            case R.id.tv_yh:
                // The agreement page URL comes from SPUtil key "yhUrl", or an empty string if none
                // is stored; the privacy case below reads "ysUrl".
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("type", "xy").putExtra("title", "用户协议").putExtra("url", SPUtil.getString(this, "yhUrl", "")));
                break;
            case R.id.tv_ys:
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("type", "ys").putExtra("title", "隐私协议").putExtra("url", SPUtil.getString(this, "ysUrl", "")));

                break;
            // Tapping the agreement row flips typeSelect between 0 and 1 and swaps the checkbox
            // image to match.
            case R.id.ll_yx:
                if(typeSelect==0){
                    typeSelect=1;
                    binding.ivYx.setImageResource(R.mipmap.ic_within_range);
                }else{
                    typeSelect=0;
                    binding.ivYx.setImageResource(R.mipmap.icon_choose_no_y);
                }
                break;
        }
    }

    /**
     * Agreement state: 0 means not agreed and blocks both registration methods; 1 means agreed.
     */
    int typeSelect = 0;

    /**
     * Checks fields in order: name, phone, code, password, confirmation, then that both passwords
     * match, then agreement. The first failure shows a toast and stops. Teacher number and school
     * are not checked, so they may be sent as empty strings. Both password and again_password are
     * sent.
     */
    private void teacherRegiste() {
        if (TextUtils.isEmpty(binding.etTeacherName.getText().toString().trim())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.etTeacherCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.etPwdAgain.getText().toString().trim())) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        if (!binding.etPwd.getText().toString().trim().equals(binding.etPwdAgain.getText().toString().trim())) {
            ToastUtils.showShort("两次密码不一致");
            return;
        }
        if(typeSelect==0){
            showToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        // Every value is trimmed, matching the trimmed values the checks above compared.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", binding.etTeacherName.getText().toString().trim());
        map.put("mobile", binding.etPhoneNumber.getText().toString().trim());
        map.put("st_number", binding.etTeacherNumber.getText().toString().trim());
        map.put("school", binding.etTeacherSchoolName.getText().toString().trim());
        map.put("yzm_code", binding.etTeacherCode.getText().toString().trim());
        map.put("again_password", binding.etPwdAgain.getText().toString().trim());
        map.put("password", binding.etPwd.getText().toString().trim());
        mPresenter.signTeacher(map);
    }

    /**
     * Runs the same check sequence as teacherRegiste on the student fields. Only "password" is
     * sent, read from the confirmation field; after the equality check it holds the same trimmed
     * text as etPwdStudent.
     */
    private void studentRegiste() {
        if (TextUtils.isEmpty(binding.etStudentName.getText().toString().trim())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etStudentPhoneNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(binding.etPwdStudent.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.etPwdAgainStudent.getText().toString().trim())) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        if (!binding.etPwdStudent.getText().toString().trim().equals(binding.etPwdAgainStudent.getText().toString().trim())) {
            ToastUtils.showShort("两次密码不一致");
            return;
        }
        if(typeSelect==0){
            showToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", binding.etStudentName.getText().toString().trim());
        map.put("mobile", binding.etStudentPhoneNumber.getText().toString().trim());
        map.put("st_number", binding.etStudentNumber.getText().toString().trim());
        map.put("school", binding.etSchoolName.getText().toString().trim());
        map.put("yzm_code", binding.etCode.getText().toString().trim());
        map.put("password", binding.etPwdAgainStudent.getText().toString().trim());
        mPresenter.signStudent(map);
    }

    /**
     * Wraps the phone in a JSON object {"mobile": phone}, encrypts its string form with
     * AesUtils.encryptECB, and sends it as the single "param" entry. RxUtils.applySchedulers is
     * composed before subscribing.
     */
    private void sendVerCode(String phone) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("param", AesUtils.encryptECB(jsonObject.toString()));

        RetrofitUtils
                .getInstance()
                .getservice()
                .getVerCode(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onSuccess(VerificationCodeBean verificationCodeBean) {
                        // A code of 200 shows a fixed success toast; any other code shows the
                        // server's msg text.
                        if (verificationCodeBean.getCode() == 200) ToastUtils.showShort("学生验证码发送成功");
                        else ToastUtils.showShort(verificationCodeBean.getMsg());
                    }
                });
    }

    /**
     * Matches sendVerCode except that it calls getVerCodeTeacher and shows a teacher success
     * message.
     */
    private void sendVerCodeTeacher(String phone) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("param", AesUtils.encryptECB(jsonObject.toString()));

        RetrofitUtils
                .getInstance()
                .getservice()
                .getVerCodeTeacher(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onSuccess(VerificationCodeBean verificationCodeBean) {
                        if (verificationCodeBean.getCode() == 200) ToastUtils.showShort("老师验证码发送成功");
                        else ToastUtils.showShort(verificationCodeBean.getMsg());
                    }
                });

    }

    /**
     * Only status 1 shows the submitted dialog; any other value does nothing. Its close action
     * dismisses the dialog, finishes this screen and opens LoginActivity.
     */
    private void showSuccessDialog(int status) {
        if (status == 1) {
            SubmittedSuccessDialog.Builder builder = new SubmittedSuccessDialog.Builder(mContext);
            builder.setCloseIm((dialog, which) -> {
                dialog.dismiss();
                finish();
                startActivity(new Intent(mContext, LoginActivity.class));
            });
            builder.create().show();
        }
    }

    /**
     * Presenter callback for teacher sign-up; the integer data field is used as the dialog status.
     */
    @Override
    public void signUpTeacher(SignUpTeacherBean signUpTeacherBean) {
        showSuccessDialog(signUpTeacherBean.data);
    }

    /**
     * Presenter callback for student sign-up: stores user_id and if_perfect as strings
     * (concatenated with "") in SPUtil. No dialog or navigation follows here, unlike the teacher
     * path.
     */
    @Override
    public void signUpStudent(SignUpStudentBean signUpStudentBean) {
        SPUtil.putString(mContext, "user_id", signUpStudentBean.data.user_id + "");
        SPUtil.putString(mContext, "if_perfect", signUpStudentBean.data.if_perfect + "");
    }
}
