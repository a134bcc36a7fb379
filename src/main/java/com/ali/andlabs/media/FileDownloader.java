/*
 * Background task that downloads a URL to a file while a progress dialog shows the percentage
 * done. onPreExecute builds and shows the dialog, and doInBackground runs download. download reads
 * the size with a HEAD request, splits the file into byte spans handled by DownloadThread workers
 * that share one HttpClient, and polls them until all finish. onPostExecute dismisses the dialog,
 * then passes the Boolean result to the success listener, or the stored or cancellation exception
 * to the failure listener.
 */
package com.ali.andlabs.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ali.andlabs.exception.DownloadCancelledException;
import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.R;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public final class FileDownloader extends AsyncTask {

    private static String TAG = "FileDownloadAsyncTask";
    private int downloadedSize = 0;
    private int fileSize = 0;
    /**
     * Both constructors reset this to 1; only a value other than 1 makes download probe for range
     * support.
     */
    private int threadCount = 5;
    private ProgressDialog progressDialog;
    private Exception exception = null;
    private boolean acceptRanges = false;
    private boolean finished = false;
    private HttpClient httpClient = new DefaultHttpClient();

    private int chunkSize;
    private String url;
    private int remainder;
    private String filePath;
    private Context context;
    private DownloadListener successListener;
    private DownloadListener failureListener;
    /**
     * Package-visible so CancelDialogListener can notify it when the dialog is cancelled.
     */
    UpdateListener cancelListener;
    private Boolean cancelable;

    private FileDownloader(Context context, String url, String filePath, DownloadListener success) {
        threadCount = 1;
        this.url = url;
        this.filePath = filePath;
        File fout = new File(filePath);
        // A stale file at the target path is removed so the new download starts from an empty
        // file.
        if (fout.exists())
            fout.delete();

        this.context = context;
        this.successListener = success;
        this.failureListener = null;
    }


    public FileDownloader(UpdateListener cancelListener, Boolean cancelable,
                          final Context context, final String url, final String path, final DownloadListener success, final DownloadListener failure) {
        this(context, url, path, success);
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
        this.failureListener = failure;
    }

    /**
     * Reads the file size with a HEAD request, then downloads the file
     * in one or more threads and waits until all of them are finished.
     */
    private Boolean download() {
        Boolean result = true;

        try {
            try {
                HttpHead httpHead = new HttpHead(this.url);
                HttpResponse response = httpClient.execute(httpHead);

                // A non-200 HEAD reply marks the size as unknown, which ends the download with
                // false.
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
                    fileSize = -1;

                Header[] contentLength = response.getHeaders("Content-Length");
                // Without a Content-Length header, the size stays 0.
                if (fileSize != -1 && contentLength.length > 0)
                    fileSize = Integer.parseInt(contentLength[0].getValue());

                httpHead.abort();

                if (threadCount != 1)
                {   //check server support accept-ranges or not
                    httpHead = new HttpHead(this.url);
                    // A 206 reply to a range covering the whole file shows that the server honours
                    // Range requests.
                    httpHead.addHeader("Range", "bytes=0-" + (fileSize - 1));
                    response = httpClient.execute(httpHead);
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_PARTIAL_CONTENT) {
                        acceptRanges = true;
                    }
                    httpHead.abort();
                }
            } catch (ClientProtocolException e) {
                fileSize = -1;
            } catch (IOException e) {
                fileSize = -1;
            }

            if (fileSize == -1)
                return false;

            // Without range support, a single thread fetches the whole file.
            if (!acceptRanges)
                threadCount = 1;

            DownloadThread[] fds = new DownloadThread[threadCount];

            //calculate each thread download contents's size
            chunkSize = fileSize / threadCount;
            // For 1003 bytes and 5 threads, chunkSize is 200 and remainder is 3, so thread i
            // covers bytes i*200 to i*200+199.
            remainder = fileSize % threadCount;
            File file = new File(filePath);

            for (int i = 0; i < threadCount; i++) {
                DownloadThread fd = new DownloadThread(httpClient, this.url, file, i * chunkSize, (i + 1) * chunkSize - 1);
                fd.setName("Thread" + i);
                fd.start();
                fds[i] = fd;
            }
            if (threadCount > 1) {
                // The last slot gets a thread whose span ends at
                // threadCount*chunkSize-1+remainder, so the bytes left over by integer division
                // are included: 800 to 1002 in the example above.
                DownloadThread fd = new DownloadThread(httpClient, this.url, file, (threadCount - 1) * chunkSize, (threadCount * chunkSize - 1) + remainder);
                fd.setName("Thread" + (threadCount - 1));
                fd.start();//如果执行线程名字要改变，必须在执行之前
                fds[threadCount - 1] = fd;
            }

            /* caculate the downloaded file size */
            boolean finished = false;
            // Polls without sleeping; each pass sums the bytes counted by every thread and ends
            // only when all of them report finished.
            while (!finished) {
                downloadedSize = 0;
                finished = true;

                for (int i = 0; i < fds.length; i++) {
                    downloadedSize += fds[i].getDownloadedBytes();

                    /*caculate the whole threads finished downloading */
                    finished = finished & fds[i].isFinished();
                }

                // Percentage of the file done, truncated: 501 of 1003 bytes gives 49.
                updateProgress((int) (((double) downloadedSize / fileSize) * 100));
            }

            /* caculate the whole threads download status*/
            for (int i = 0; i < threadCount; i++)
                result = result & fds[i].isSuccess();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            exception = e;
            return false;
        } finally {
            // Shuts down the client's connections on every exit, so the client cannot be used
            // again afterwards.
            httpClient.getConnectionManager().shutdown();
        }
    }

    private void updateProgress(Integer... progress) {
        progressDialog.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return download();
    }


    @Override
    protected final void onPostExecute(final Object aResult) {
        Boolean result = (Boolean) aResult;
        // A null result skips dismissing the dialog; any error while dismissing is ignored.
        if(result!=null)
            try {
                (progressDialog).dismiss();
            } catch(Exception ex) {
            }

        // A cancelled task reports a DownloadCancelledException instead of its result.
        if (this.isCancelled()) exception = new DownloadCancelledException();

        // A false result without an exception, such as an unknown file size, still goes to the
        // success listener.
        if (exception == null) {
            successListener.onResult(result);
        } else if (failureListener != null) {
            failureListener.onResult(exception);
        }
        super.onPostExecute(result);
    }


    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.update_dialog_download_title);
        progressDialog.setIcon(android.R.drawable.ic_menu_save);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // cancelable is unboxed here, so it must not be null.
        if (cancelable)
            progressDialog.setCancelable(true);
        else
            progressDialog.setCancelable(false);

        progressDialog.setOnCancelListener(new CancelDialogListener(this));

        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(final Object[] values) {
        updateProgress((Integer[]) values);
    }

}
