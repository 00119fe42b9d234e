/*
 * Downloads a PDF from a URL into the app's download directory on a background thread, opens it
 * with PdfRenderer and renders the first batch of up to pageSize pages into bitmaps before the
 * task finishes. onPostExecute then hands the local path, or an empty string on failure, to the
 * handler with what = 3. Further batches are rendered on request by createBitmapLimit. It appends
 * them to the shared bitmapList, keeps only the new batch in bitmapListNew and signals the handler
 * with what = 4. The renderer, the page count and bitmapList are shared by loadPdf,
 * createBitmapLimit and destroy, so batches can only be requested after loading and before
 * destroy.
 */
package com.zalnoza.app.study.pdfrander.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.zalnoza.app.study.helper.Storage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownLoadTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private String clientPath;
    private String fileName;
    Handler mHandler;
    private static final int NOTIFY_PERIOD = 150 * 1024;
    private static final int KILOBYTE = 1024;
    private static final int BUFFER_LEN = 1024;
    /**
     * Handler message codes that tell the initial download result apart from a later batch render.
     */
    private static final int HANDLER_DOWNLOAD_PDF_SUCCESS =  3;
    private static final int HANDLER_DOWNLOAD_PDF_LIMIT_SUCCESS =  4;
    private PdfRenderer mPdfRenderer;



    private List<Bitmap> bitmapList;
    private List<Bitmap> bitmapListNew;
    /**
     * Number of pages rendered per batch, used by both the initial load and createBitmapLimit.
     */
    private int pageSize = 8;
    /**
     * Set by loadPdf; it stays 0 if the PDF could not be opened.
     */
    private int pageCountNum;


    /**
     * The renderer and bitmap list passed in are replaced once loadPdf runs, so callers should
     * read them back through the getters.
     */
    public DownLoadTask(Context context, PdfRenderer mPdfRenderer, List<Bitmap> bitmapList,Handler mHandler,String clientPath, String fileName) {

        this.clientPath = clientPath;
        this.fileName = fileName;
        this.context = context;
        this.mHandler = mHandler;
        this.mPdfRenderer = mPdfRenderer;
        this.bitmapList = bitmapList;
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    protected String doInBackground(String... params) {
        try {
            // The path string is returned and passed to loadPdf, while the File object is written
            // to; both name the same location.
            String DownLoadPath = Storage.getDownLoadDir(context).getPath();
            String filePath = DownLoadPath + File.separator + fileName;
            File file = new File(DownLoadPath, fileName);
            // Only the immediate parent directory is created here.
            if(!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            // If the file already exists, createNewFile leaves it alone and the FileOutputStream
            // below truncates it, so a new download overwrites the old copy.
            file.createNewFile();
            HttpURLConnection conecttion = (HttpURLConnection) new URL(clientPath).openConnection();
            // try-with-resources closes both streams before the finally block disconnects; the
            // copy loop stops when read returns -1 at end of stream.
            try (FileOutputStream fos = new FileOutputStream(file);
                 InputStream is = new BufferedInputStream(conecttion.getInputStream())) {
                conecttion.getContentLength();
                byte[] buffer = new byte[BUFFER_LEN];

                int readCount;
                while((readCount = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, readCount);
                }
            } finally {
                conecttion.disconnect();
            }

            // Rendering runs here on the worker thread, so the first batch is ready before
            // onPostExecute notifies the handler.
            loadPdf(filePath);

            return filePath;
        }  catch (IOException e) {
            e.printStackTrace();
        }
        // On any IOException the result is an empty string, and the handler still receives it
        // under the same message code, so it has to check for empty.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; dispatchMessage calls the handler's handling directly instead
        // of queueing the message.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("URL", result);
        message.setData(bundle);
        message.what = HANDLER_DOWNLOAD_PDF_SUCCESS;
        mHandler.dispatchMessage(message);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }



    public PdfRenderer getmPdfRenderer() {
        return mPdfRenderer;
    }


    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    /**
     * Example: a 20-page file renders pages 0 to 7 here. Any failure, including a missing file, is
     * caught and printed, and bitmapList then keeps whatever it held before.
     */
    private void loadPdf(String pdfPath) {
        try {

            mPdfRenderer = new PdfRenderer(getSeekAbleFileDescriptor(pdfPath));
            pageCountNum = mPdfRenderer.getPageCount();
            bitmapList = new ArrayList<>();
            for (int i = 0; i < pageSize && i < pageCountNum; i++) {
                bitmapList.add(createBitmap(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null result makes the PdfRenderer constructor in loadPdf throw, and loadPdf catches that.
     */
    private ParcelFileDescriptor getSeekAbleFileDescriptor(final String filePath ) throws IOException{
        File file = new File(filePath);
        if(file.exists()) {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        return null;
    }


    /**
     * Renders a page at its own width and height as ARGB_8888. The page is closed in finally
     * because PdfRenderer allows only one open page at a time. Returns null on failure, and
     * callers add that null to their lists as is.
     */
    private Bitmap createBitmap(int i) {
        try {
            if (mPdfRenderer == null) {
                return null;
            }


            final PdfRenderer.Page page = mPdfRenderer.openPage(i);

            try {
                final Bitmap pageBitmap = Bitmap.createBitmap( page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return pageBitmap;
            } finally {
                page.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * indexSize is a batch number, and the first page is indexSize * pageSize. Example: with 20
     * pages, 1 renders pages 8–15 and 2 renders pages 16–19. Runs on the caller's thread and
     * dispatches what = 4 synchronously.
     */
    public void createBitmapLimit(int indexSize){
        bitmapListNew = new ArrayList<>();
        // Once every page is in bitmapList, it returns with an empty bitmapListNew and sends no
        // message.
        if(bitmapList.size() == pageCountNum ){
            return;
        }
        int pageIndex = indexSize * pageSize;
        int forNum = 0;
        // Stops at the last page or after pageSize pages, whichever comes first.
        for (int i = pageIndex; i < pageCountNum;) {

            final Bitmap pageBitmap = createBitmap(i);
            bitmapListNew.add(pageBitmap);
            bitmapList.add(pageBitmap);


            forNum++;
            i++;
            if(forNum == pageSize){
                break;
            }

        }
        Message message = new Message();
        message.what = HANDLER_DOWNLOAD_PDF_LIMIT_SUCCESS;
        mHandler.dispatchMessage(message);

    }

    public List<Bitmap> getBitmapListNew() {
        return bitmapListNew;
    }

    /**
     * Afterwards getBitmapList returns null, and createBitmapLimit must not be called.
     */
    public void destroy(){
        if(mHandler != null){
            mHandler.removeMessages(HANDLER_DOWNLOAD_PDF_SUCCESS);
        }
        if(mPdfRenderer != null){
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        if(bitmapList != null){
            bitmapList = null;
        }

    }

}
