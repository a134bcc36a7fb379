/*
 * Sign-in screen whose mode comes from the "sigintype" extra: "normal" or "trademanager". Both
 * launch helpers start it for a result with request code 10001. submitLogin checks both fields,
 * hides the keyboard and dispatches on loginType. "normal" and "trademanager" go through the
 * static login(), which runs LoginDataLoader via TaskExecutor, while "facebook" runs a
 * SignInLoginCallable through runTask. The static helpers store a LoginInfo in AERunTime, and
 * startTradeManagerService also starts a service and records a PaymentInfo in
 * ServiceRegistry.tradeSession.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.andlabs.task.DownloadListener;
import com.ali.andlabs.task.TaskExecutor;
import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.model.FacebookUser;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.MessageRecord;
import com.alibaba.android.aliexpress.model.PaymentInfo;
import com.facebook.android.Facebook;

import java.util.concurrent.Callable;

public class SignInActivity extends TitleBarActivity
{
    Facebook facebookHelper = new Facebook("YOUR_FACEBOOK_APP_ID");
    /**
     * Overwritten in onCreate from the "sigintype" extra, which must be present.
     */
    String loginType = "normal";
    private Button registerButton;
    Button signInButton;
    EditText loginNameInput;
    EditText passwordInput;
    private Button facebookButton;
    LinearLayout facebookLayout;
    LinearLayout joinLayout;
    TextView hintText;
    FacebookUser account = null;

    public static void launchTradeManagerLogin(Activity activity)
    {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("sigintype", "trademanager");
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Copies the record into a LoginInfo, marks it as a Facebook login and stores it. It then sets
     * RESULT_OK and finishes the given activity.
     */
    public static void saveAccountAndFinish(Activity activity, MessageRecord messageRecord)
    {
        LoginInfo loginInfo = new LoginInfo();
        messageRecord.writeTo(loginInfo);
        loginInfo.setLoginType(LoginInfo.LOGIN_TYPE_FACEBOOK);
        AERunTime.getInstance().setUserInfo(loginInfo);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * The service gets clientID from the user info's message and userName from the result body.
     * The PaymentInfo takes the token as its id and the current time in milliseconds as its
     * timeout, and its status is the result's sequence number.
     */
    public static void startTradeManagerService(Activity activity, String token, LoginData loginData)
    {
        Intent intent = new Intent(activity, TradeManagerService.class);
        intent.putExtra("clientID", loginData.userInfo.getMessage());
        intent.putExtra("userName", loginData.result.getBody());
        activity.startService(intent);
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setId(token);
        paymentInfo.setAccountId(loginData.userInfo.getMessage());
        paymentInfo.setTimeout(System.currentTimeMillis());
        paymentInfo.setAccountName(loginData.result.getBody());
        paymentInfo.setStatus(loginData.result.getSequence().intValue());
        ServiceRegistry.tradeSession.setSession(paymentInfo);
    }

    /**
     * Static access to runTask with the login progress title and text, for callers that hold the
     * activity.
     */
    static void runLoginTask(SignInActivity activity, Callable callable, DownloadListener successListener, DownloadListener errorListener)
    {
        activity.runTask(R.string.login_progress_title, R.string.login_progress_content, callable, successListener, errorListener);
    }

    /**
     * Like saveAccountAndFinish, but it leaves the login type as written by the record and does
     * not finish any activity.
     */
    public static void saveAccount(MessageRecord messageRecord)
    {
        LoginInfo loginInfo = new LoginInfo();
        messageRecord.writeTo(loginInfo);
        AERunTime.getInstance().setUserInfo(loginInfo);
    }

    public static void login(String loginName, String password, Activity activity, String loginType)
    {
        // The result callback receives loginType, so it can tell a normal login from a trade
        // manager login.
        TaskExecutor.execute(activity, R.string.login_progress_title, R.string.login_progress_content, new LoginDataLoader(loginName, password), new LoginResultCallback(activity, loginType), new ActivityErrorCallback(activity), true);
    }

    public static void launchNormalLogin(Activity activity)
    {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("sigintype", "normal");
        activity.startActivityForResult(intent, 10001);
    }

    static void loadAccount(Activity activity)
    {
        // Runs without progress text. Results go to NoopCallback and errors to
        // PrintStackTraceCallback.
        TaskExecutor.execute(activity, null, null, false, new ActivityLoadCallable(activity), new NoopCallback(), new PrintStackTraceCallback(), false);
    }

    public final void submitLogin()
    {
        String loginName = this.loginNameInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        // An empty or whitespace-only value, e.g. "   ", shakes the field, focuses it and sends
        // nothing. The login name is checked first, so with both fields empty only that field
        // shakes.
        if ((loginName == null) || (loginName.trim().length() == 0))
        {
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            this.loginNameInput.startAnimation(shakeAnimation);
            this.loginNameInput.requestFocus();
            return;
        }
        if ((password == null) || (password.trim().length() == 0))
        {
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            this.passwordInput.startAnimation(shakeAnimation);
            this.passwordInput.requestFocus();
            return;
        }
        // The keyboard is hidden for both fields before the task starts.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.loginNameInput.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), 0);
        if ((this.loginType.equals("normal")) || (this.loginType.equals("trademanager")))
        {
            login(loginName, password, this, this.loginType);
            return;
        }
        if (this.loginType.equals("facebook"))
        {
            runTask(R.string.login_progress_title, R.string.login_progress_content, new SignInLoginCallable(this, loginName, password), new SignInResultCallback(this), new SignInErrorCallback(this));
            return;
        }
        // Any other mode is rejected.
        throw new RuntimeException("invalid login type:" + this.loginType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with this request code are handed to the Facebook helper's authorization
        // callback.
        if (requestCode == 32665)
        {
            this.facebookHelper.authorizeCallback(requestCode, resultCode, data);
        }
        else if ((requestCode == 10000) && (resultCode == RESULT_OK))
        {
            // A successful result for request 10000 also closes this screen with RESULT_OK; any
            // other result is ignored.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_signin);
        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);
        this.hintText = ((TextView)findViewById(R.id.txt_signin_hint));
        this.loginNameInput = ((EditText)findViewById(R.id.loginName));
        this.passwordInput = ((EditText)findViewById(R.id.password));
        this.signInButton = ((Button)findViewById(R.id.signInBtn));
        this.registerButton = ((Button)findViewById(R.id.registerBtn));
        this.facebookButton = ((Button)findViewById(R.id.loginwithfbBtn));
        this.facebookLayout = ((LinearLayout)findViewById(R.id.layout_facebook_signin));
        this.joinLayout = ((LinearLayout)findViewById(R.id.layout_join));
        this.loginType = getIntent().getStringExtra("sigintype");
        if (this.loginType == null)
            throw new RuntimeException("missing loginType!");
        if (this.loginType.equals("trademanager"))
        {
            // INVISIBLE, so the join area keeps its space while hidden.
            this.joinLayout.setVisibility(View.INVISIBLE);
            this.hintText.setText("Trade Manager login here");
            setTitleText(getString(R.string.trade_manager_login_title));
            // Prefills the login id when a session is logged in. Any exception while reading the
            // session is swallowed, so the screen still opens.
            try
            {
                if (SessionManager.isLoggedIn())
                    this.loginNameInput.setText(SessionManager.getLoginInfo().getLoginId());
            }
            catch (Exception exception)
            {
                exception.toString();
            }
        }
        else
        {
            // Only "trademanager" and "normal" pass; any other extra value, "facebook" included,
            // throws here.
            if (!this.loginType.equals("normal"))
                throw new RuntimeException("impossible value:" + this.loginType);
            setTitleText("Sign In");
        }
        this.passwordInput.setOnEditorActionListener(new SignInEditorActionListener(this));
        this.facebookButton.setOnClickListener(new SignInFacebookClickListener(this));
        this.signInButton.setOnClickListener(new SignInButtonClickListener(this));
        this.registerButton.setOnClickListener(new SignInRegisterClickListener(this));
    }
}
