/*
 * Ties BaseAuthActivity's sign-in flow to the trade session in ServiceRegistry: logged-in state
 * and the current session come from tradeSession, and the compared member id comes from
 * sessionManager.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

public abstract class AtmAuthActivity extends BaseAuthActivity {

  @Override protected final boolean isLoggedIn() {
    return ServiceRegistry.tradeSession.hasSession();
  }

  @Override protected final void trackSession() {
    super.trackSession();
    // The tracked value is the trade session's status, which onResume later compares with
    // currentSessionId's member sequence.
    this.trackedSessionId = ServiceRegistry.tradeSession.getSession().getStatus();
  }

  @Override protected final void launchSignIn() {
    // The trade manager login is chosen only when sessionManager exists and is already logged in;
    // otherwise the normal login opens.
    if (ServiceRegistry.sessionManager != null 
        && ServiceRegistry.sessionManager.isLoggedIn()) {
      SignInActivity.launchTradeManagerLogin(this);
    } else {
      SignInActivity.launchNormalLogin(this);
    }
  }

  @Override protected final int currentSessionId() {
    return ServiceRegistry.sessionManager.getLoginInfo().getMemberSeq();
  }

  @Override protected final Object currentSession() {
    return ServiceRegistry.tradeSession.getSession();
  }

}
