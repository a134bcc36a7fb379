/*
 * Dialog button handler that cancels the dialog and then finishes the activity it was built with;
 * AppUtils uses it in the no-network dialog.
 */
package com.ali.andlabs.media;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelClickListener
	implements android.content.DialogInterface.OnClickListener
{
  CancelClickListener(Activity activity)
  {
	  this.activity = activity;
  }
	final Activity activity;

  public void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.cancel();
    activity.finish();
  }
}
