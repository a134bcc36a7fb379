/*
 * Handles cancelling the download progress dialog: it tells the owner's cancel listener, if one is
 * set, and then cancels the owning task with interruption allowed.
 */
package com.ali.andlabs.media;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {

        final FileDownloader owner;

        CancelDialogListener(FileDownloader owner) {
            this.owner = owner;
        }

        @Override
        public final void onCancel(final DialogInterface dialog) {
            if (owner.cancelListener != null)
                owner.cancelListener.onUpdateCancelled();
            owner.cancel(true);
        }
    }
