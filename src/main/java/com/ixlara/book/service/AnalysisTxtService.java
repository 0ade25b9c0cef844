/*
 * Imports a local plain-text book in the background. analysisTXT queues a shelf entry,
 * onHandleIntent unpacks it, and processEntity skips ids already in progress before parseTxtFile
 * runs TxtParser on the source file. A parsed book becomes a bookshelf row through saveLocalBook.
 * A missing file or a null parse result goes to deleteErrorFile, which removes the file and row.
 * Listeners get the shelf broadcast with intent_type 0 on success or -1 on failure, and loadingIds
 * holds the ids being worked on.
 */
package com.ixlara.book.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.file.BookFileUtils;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.txt.TxtParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AnalysisTxtService extends IntentService  {
    /**
     * In-progress content ids for this instance. processEntity adds an id, and the save or delete
     * path removes it.
     */
    private ArrayList<String> loadingIds = new ArrayList<String>();
    public AnalysisTxtService() {
        super("AnalysisLocalBookService" );
    }

    private synchronized void processEntity(BookShelfEntity bookShelfEntity){
        Boolean has = false;
        // An entry with no extension is treated as unusable. It is purged only when it is flagged
        // local (isLocal 1); otherwise nothing happens.
        if(bookShelfEntity ==null || TextUtils.isEmpty(bookShelfEntity.getExtension())){
            if(bookShelfEntity != null && bookShelfEntity.getIsLocal()==1){
                File file = new File(bookShelfEntity.getBook_path());
                deleteErrorFile(file,bookShelfEntity.getContent_id());
            }
            return;
        }
        String content_id = bookShelfEntity.getContent_id();
        // A second queued request for an id that is still listed stops here with a log line.
        for (String id : loadingIds){
            if(id.equals(content_id)){
                has = true;
                break;
            }
        }
        if(has){
            Logger.e("book is loading");
            return;
        }
        // Registered before the database is opened, so the guard covers the whole parse.
        loadingIds.add(content_id);
        Database database = Database.create(BaseApplication.getInstance().getContext(),"imread.db");
        Logger.e("entity:"+bookShelfEntity.getName()+"|"+bookShelfEntity.getExtension()+"|"+bookShelfEntity.getBook_path());

        // Case-sensitive match: only "txt" is parsed.
        if(bookShelfEntity.getExtension().equals("txt"))
            parseTxtFile(database,content_id,new File(bookShelfEntity.getBook_path()));

        return;
    }

    /**
     * Writes a new shelf row from the parse result: first chapter, offset 0, progress 0.0, chapter
     * count, absolute path, file size and an extension taken from the file name. If a row with the
     * book id already exists it is updated; otherwise the new row is inserted. The book id's
     * in-progress mark is then removed.
     */
    private void saveLocalBook(Database database, BookEntity bookEntity,File file){
        BookShelfEntity shelfEntity = new BookShelfEntity();
        shelfEntity.setIsLocal(1);
        shelfEntity.setIsTemp(0);
        shelfEntity.setAuthor(bookEntity.getAuthor());
        shelfEntity.setChapter_id(bookEntity.getFristChapterId());
        shelfEntity.setContent_id(bookEntity.getBook_id());
        shelfEntity.setChapter_offset(0);
        shelfEntity.setImage_url(bookEntity.getCover_url());
        shelfEntity.setName(bookEntity.getBookName());
        shelfEntity.setReadProgressbar(0.0);
        shelfEntity.setType(1);
        shelfEntity.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        shelfEntity.setUpdate_time(System.currentTimeMillis() + "");
        shelfEntity.setCount(bookEntity.getChapterCount());
        shelfEntity.setBook_path(file.getAbsolutePath());
        shelfEntity.setExtension(BookFileUtils.getExtension(BookFileUtils.getShortName(file.getName())));
        shelfEntity.setBookSize(file.length());
        shelfEntity.setLinkFilePath(bookEntity.getLinkFilePath());
        Boolean hasBook = database.checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId(bookEntity.getBook_id()));
        if(hasBook)
            database.update(shelfEntity, BookSql.sqlWhereWithContentId(bookEntity.getBook_id()));
        else
            database.save(shelfEntity);
        loadingIds.remove(bookEntity.getBook_id());

        // Success broadcast: intent_type 0 for the parsed content id.
        Logger.e("analysisEpub saveLocalBook 刷新书架");
        Intent intent = new Intent("com.ixlara.book.broadcast.action.ACTION_ANALYSIS_BOOK");
        intent.putExtra("content_id",bookEntity.getBook_id());
        intent.putExtra("intent_type",0);
        IMReadApplication.getInstance().getContext().sendBroadcast(intent);
        BookUtilities.clearMemory();
    }

    /**
     * Unlike the EPUB path, there is no extraction step here. The parser gets the source file, the
     * folder from checkLocalBookPath and the content id directly. No exception is caught in this
     * method.
     */
    private synchronized void parseTxtFile(Database database,String content_id,File file) {
        if(file.exists()){
            Logger.e( "TXT %s", content_id);
            String filePath = BookSyncClient.getInstance().checkLocalBookPath(content_id);
            TxtParser txtParser = new TxtParser();
            BookEntity bookEntity = txtParser.readBook(file,filePath,content_id);
            // A null result means parsing failed, so the file and its row are discarded.
            if (bookEntity == null) {
                //代表解析失败

                deleteErrorFile(file,content_id);
                return;
            }
            saveLocalBook(database,bookEntity,file);
        } else {
            deleteErrorFile(file,content_id);
        }
    }

    /**
     * Shared failure path: deletes the file, drops the matching shelf row, clears the in-progress
     * id and broadcasts intent_type -1.
     */
    private synchronized  void deleteErrorFile(File file,String content_id){
        file.delete();
        Database database = Database.create(BaseApplication.getInstance().getContext(),"imread.db");
        database.deleteByWhere(BookShelfEntity.class, BookSql.sqlWhereWithContentId(content_id));
        loadingIds.remove(content_id);

        Logger.e("analysisEpub doErrorFile 刷新书架");
        Intent intent = new Intent("com.ixlara.book.broadcast.action.ACTION_ANALYSIS_BOOK");
        intent.putExtra("content_id",content_id);
        intent.putExtra("intent_type",-1);
        BaseApplication.getInstance().getContext().sendBroadcast(intent);
    }

    /**
     * Starts the service with the entry as a parcelable extra. Requests run one after another on
     * the IntentService worker thread.
     */
    public static void analysisTXT(Context context, BookShelfEntity shelfEntity){
        Intent intent = new Intent(context,AnalysisTxtService.class);
        intent.setAction("com.ixlara.book.intentservice.action.ACTION_ANALYSIS_BOOK_TXT");
        intent.putExtra("intent_entity",shelfEntity);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent!=null && intent.getAction().equals("com.ixlara.book.intentservice.action.ACTION_ANALYSIS_BOOK_TXT")){
            BookShelfEntity shelfEntity = intent.getParcelableExtra("intent_entity");
            if(shelfEntity!=null)
                processEntity(shelfEntity);
        }
    }
}
