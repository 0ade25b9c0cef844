/*
 * Loads a book list's detail pages and toggles whether it is collected. firstLoad, refreshData and
 * loadmoreData all go through loadBookList with request code 0, 1 or 2, which BookListLoadCallback
 * uses to choose the view method; the first two always request page 1. The collect state lives in
 * collStatus and sheetId. setCollStatus sets it locally, and setCollStatusWithNet changes it
 * through BookListCollCallback, which then refreshes the list. Fields without private are
 * package-visible so the callbacks can read and update them.
 */
package com.ixlara.book.discovery.presenter;

import android.content.Context;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.contract.BookListPresenter;
import com.ixlara.book.discovery.view.BookListView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public final class BookListPresenterImpl  implements BookListPresenter {
    BookListView view;
    Context context;

    private String tag;
    private int pageSize;
    /**
     * The constructor's sheetId argument. It is the id used in every list and collect request.
     */
    String bookListId;
    private String spm, scm;
    /**
     * 1 selects BookListCollUrl(false) in setCollStatusWithNet; any other value selects
     * BookListCollUrl(true).
     */
    int collStatus;
   /**
    * Starts null rather than taking the constructor's argument, and only BookListCollCallback
    * changes it. getSheetId returns it.
    */
   String sheetId;

    public BookListPresenterImpl(Context context, BookListView view, String tag, int pageSize,
                                 String sheetId, String spm, String scm) {
        // A null view is rejected at construction because every callback reports through it.
        if (view == null) {
            throw new RuntimeException(" must implement BooklistView");
        }
        this.view = view;
        this.context = context;
        this.tag = tag;
        this.pageSize = pageSize;
        this.bookListId = sheetId;
        this.spm = spm;
        this.scm = scm;

    }

    @Override
    public final String getSheetId() {
        return sheetId;
    }


    /**
     * 第一次加载
     */
    @Override
    public void firstLoad() {
        // Only the first load opens the dialog, although the load callback hides it after every
        // reply.
        view.showTransLoadingDialog();
        loadBookList(bookListId, 1, spm, scm, 0);
    }


    /**
     * 上拉加载 书单详情
     */
    @Override
    public void loadmoreData(int page) {
        // The caller supplies the page number, which travels to the callback and back to the view
        // with the result.
        loadBookList(bookListId, page, spm, scm, 2);
    }


    /**
     * 下拉刷新 书单详情
     */
    @Override
    public void refreshData() {
        loadBookList(bookListId, 1, spm, scm, 1);
    }


    /**
     * 请求加载列表内容
     */
    private void loadBookList(String bookListId, int page, String spm, String scm, int requestType) {
        // The constructor's pageSize goes into every list url.
        String url = ApiUrls.BookListUrl(bookListId, page, pageSize, spm, scm);

        HttpClient.getInstance().get(tag, url, requestType, null, ApiUrls.getMapHeaders(null), new BookListLoadCallback( this, page));
    }


  

    @Override
    public void setCollStatus(int collStatus) {
        this.collStatus = collStatus;
        // Updates the view without any request, with false as the second argument.
        view.setColl(this.collStatus, false);
    }

    @Override
    public void setCollStatusWithNet() {
        String collUrl;
        if (collStatus == 1) {
            collUrl = ApiUrls.BookListCollUrl(false);

        } else {
            collUrl = ApiUrls.BookListCollUrl(true);

        }
        Map<String, String> mapParams = new HashMap<>();
        // bookListId is sent as text, so a null id is sent as the string "null".
        mapParams.put("sheet_id", bookListId + "");
        HttpClient.getInstance().post(tag, collUrl, 0, mapParams, ApiUrls.getMapHeaders(null), new BookListCollCallback( this));

    }

  
    /**
     * Copies the list's header fields into a ContentEntity and marks it with the constant type 98.
     */
    private  static ContentEntity toContentEntity(BookListEntity entity){
        ContentEntity contentEntity = new ContentEntity();
        contentEntity.setImage_url(entity.getImage_url());
        contentEntity.setName(entity.getSheet_name());
        contentEntity.setBrief(entity.getSheet_brief());
        contentEntity.setCount(entity.getContent_cnt());
        contentEntity.setCollect_uv(entity.getCollect_uv() + "");
        contentEntity.setModify_time(entity.getModify_time());
        contentEntity.setType(98);
        return contentEntity;
    }
  

    @Override
    public ContentEntity getheaderentity(BookListEntity entity) {
        return toContentEntity(entity);
    }

    @Override
    public void start() {
    }

}
