/*
 * Signs a user in. The button posts the typed mobile and password to AppUrl.SIGN_IN through the
 * screen's queue, and the body is parsed into a plain JsonObject rather than a bean. A 200 answer
 * with code "000000" stores data.token, sets UserInfo's flag and finishes. A 200 answer with any
 * other code toasts msg and keeps the screen open.
 */
package co.telnofen.shangcheng.ui.activity;

import android.view.View;
import android.widget.EditText;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.AppUrl;
import co.telnofen.shangcheng.base.BasesActivity;
import co.telnofen.shangcheng.base.UserInfo;
import co.telnofen.shangcheng.util.SPUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 登录: keeps the token where SPUtil reads "token" and closes; a refusal shows the server's message.
 */
public class SignInActivity extends BasesActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        // Both fields are read at tap time, so each tap sends what is typed then; empty text is
        // sent as an empty string, and the server's answer decides.
        EditText edtMobile = findViewById(R.id.edt_mobile);
        EditText edtPassword = findViewById(R.id.edt_password);
        Request<String> request = NoHttp.createStringRequest(AppUrl.SIGN_IN, RequestMethod.POST);
        request.add("mobile", edtMobile.getText().toString())
                .add("password", edtPassword.getText().toString());
        request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only a 200 answer is handled; any other HTTP code, like onFailed, leaves the
                // screen open with no message.
                if (response.getHeaders().getResponseCode() == 200) {
                    JsonObject result = new Gson().fromJson(response.get(), JsonObject.class);
                    // Codes are compared as strings, so the value must equal "000000" exactly.
                    if (result.get("code").getAsString().equals("000000")) {
                        // SPUtil writes with apply(), so the token is readable at once; storing it
                        // before setLogin and finish means any screen that resumes next finds both
                        // the flag and the token set.
                        SPUtil.put(getContext(), "token", result.getAsJsonObject("data").get("token").getAsString());
                        UserInfo.setLogin(true);
                        // No result is set, so the screen that opened sign-in learns of it only
                        // through UserInfo or the stored token.
                        finish();
                    } else {
                        showToast(result.get("msg").getAsString());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
