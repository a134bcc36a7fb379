package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;
import com.alibaba.android.aliexpress.model.ErrorHandler;

final class AddressListLoadCallback implements DownloadListener {
    final AddressListActivity activity;

    @Override
    public final void onResult(Object result) {
        AddressList listPage = (AddressList) result;
        if (!ErrorHandler.instance.handle(activity, listPage)) {
            activity.adapter.appendItems(listPage.getItems());
            // A page number of 0 means the account may add no more addresses, so adding is
            // turned off once the page's items have been appended.
            if (listPage.getPageNo() == 0) {
                AddressListActivity.disableAdding(activity);
            }
            // Preselect the address matching the initially chosen id
            for (int index = 0; index < listPage.getItems().size(); index++) {
                // index counts from the start of this page. Only the first match is selected, and
                // with no match the selection stays as it was.
                if (((Address) listPage.getItems().get(index)).getId() == activity.initialSelection) {
                    activity.adapter.setSelectedPosition(activity.adapter.getCount() - listPage.getItems().size() + index);
                    break;
                }
            }
            // Runs whether or not a match was found.
            activity.showContent();
        }
    }

    AddressListLoadCallback(AddressListActivity activity) {
        this.activity = activity;
    }
}
