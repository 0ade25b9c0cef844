/*
 * Imports a local EPUB book in the background. The static analysisEpub queues an intent carrying a
 * shelf entry, and onHandleIntent passes it to processEntity, which guards against repeat
 * requests. parseEpubFile then unzips the archive and parses the extracted content. Success goes
 * through saveLocalBook and failure through deleteErrorFile; each sends the same shelf broadcast
 * for the content_id, with intent_type 0 for success and -1 for failure.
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
import com.ixlara.reader.format.EpubParser;
import com.ixlara.reader.file.BookFileUtils;
import com.ixlara.reader.format.zip.ZipUtils;
import com.ixlara.reader.model.book.BookEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import zip.lib.core.exception.UnzipException;

public class AnalysisEpubService extends IntentService  {
    /**
     * Content ids being imported right now. processEntity adds an id, and saveLocalBook or
     * deleteErrorFile removes it. The list belongs to this service instance and is not static.
     */
    private ArrayList<String> loadingIds = new ArrayList<String>();
    public AnalysisEpubService() {
        super("AnalysisLocalBookService" );
    }

    private synchronized void processEntity(BookShelfEntity bookShelfEntity){
        Boolean has = false;
        // A missing extension counts as a broken entry. If the entry is marked local (isLocal 1),
        // its file and shelf row are removed and a failure broadcast is sent; otherwise the
        // request is dropped silently.
        if(bookShelfEntity ==null || TextUtils.isEmpty(bookShelfEntity.getExtension())){
            if(bookShelfEntity != null && bookShelfEntity.getIsLocal()==1){
                File file = new File(bookShelfEntity.getBook_path());
                deleteErrorFile(file,bookShelfEntity.getContent_id());
            }
            return;
        }
        String content_id = bookShelfEntity.getContent_id();
        // Linear scan for the id. If two queued requests name the same book, the second one is
        // logged and dropped here.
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
        // The id is marked before parsing, so later requests for it are rejected until it is
        // removed.
        loadingIds.add(content_id);
        Database database = Database.create(BaseApplication.getInstance().getContext(),"imread.db");
        Logger.e("entity:"+bookShelfEntity.getName()+"|"+bookShelfEntity.getExtension()+"|"+bookShelfEntity.getBook_path());

        // Only an extension exactly equal to "epub" (case-sensitive) reaches the parser.
        if(bookShelfEntity.getExtension().equals("epub"))
            parseEpubFile(database,content_id,new File(bookShelfEntity.getBook_path()));

        return;
    }

    /**
     * Builds a fresh shelf row for the parsed book with the reading position reset (chapter_offset
     * 0, progress 0.0), then updates the row with the same content id or inserts a new one.
     * mark_time is local time in the pattern yyyy-MM-dd HH:mm:ss, and update_time is the epoch
     * milliseconds as text.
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
        // The extension is recomputed from the file name, not copied from the request entry.
        shelfEntity.setExtension(BookFileUtils.getExtension(BookFileUtils.getShortName(file.getName())));
        shelfEntity.setBookSize(file.length());
        shelfEntity.setLinkFilePath(bookEntity.getLinkFilePath());
        Boolean hasBook = database.checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId(bookEntity.getBook_id()));
        if(hasBook)
            database.update(shelfEntity, BookSql.sqlWhereWithContentId(bookEntity.getBook_id()));
        else
            database.save(shelfEntity);
        // Clears the in-progress mark using the id reported by the parser.
        loadingIds.remove(bookEntity.getBook_id());

        Logger.e("analysisEpub saveLocalBook 刷新书架");
        Intent intent = new Intent("com.ixlara.book.broadcast.action.ACTION_ANALYSIS_BOOK");
        intent.putExtra("content_id",bookEntity.getBook_id());
        intent.putExtra("intent_type", 0);
        IMReadApplication.getInstance().getContext().sendBroadcast(intent);
        BookUtilities.clearMemory();
    }

    /**
     * Extracts the archive into the folder that checkLocalBookPath gives for this content id, then
     * hands that folder to EpubParser. A missing source file, a missing folder, a null parse
     * result or an UnzipException all lead to deleteErrorFile. Other exceptions are not caught
     * here.
     */
    private synchronized void parseEpubFile( Database database,String content_id,File file) {
        if(file.exists()){
            try {
                Logger.e("EPUB %s",content_id);
                String filePath = BookSyncClient.getInstance().checkLocalBookPath(content_id);
                ZipUtils.unzip(file,filePath, "");
                File epubFile= new File(filePath);
                if (epubFile.exists()) {
                    EpubParser epubParser = new EpubParser();
                    BookEntity bookEntity = epubParser.readBook(epubFile);
                    if (bookEntity == null) {
                        deleteErrorFile(file,content_id);
                    } else {
                        saveLocalBook(database,bookEntity,file);
                    }
                }else {
                    deleteErrorFile(file,content_id);
                }
                // Logged after either inner branch, including the ones that deleted the file.
                Logger.i("zip success");
            } catch (UnzipException e) {
                e.printStackTrace();
                Logger.e("zip fail "+e.toString());
                deleteErrorFile(file,content_id);
            }
        } else {
            deleteErrorFile(file,content_id);
        }

    }

    /**
     * Failure cleanup: deletes the source file, removes the shelf row through its own database
     * handle, clears the in-progress mark and broadcasts intent_type -1.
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
     * Caller entry point. IntentService handles queued intents one at a time on its worker thread.
     */
    public static void analysisEpub(Context context, BookShelfEntity shelfEntity){
        Intent intent = new Intent(context,AnalysisEpubService.class);
        intent.setAction("com.ixlara.book.intentservice.action.ACTION_ANALYSIS_BOOK_EPUB");
        intent.putExtra("intent_entity",shelfEntity);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with any other action are ignored.
        if(intent!=null && intent.getAction().equals("com.ixlara.book.intentservice.action.ACTION_ANALYSIS_BOOK_EPUB")){
            BookShelfEntity shelfEntity = intent.getParcelableExtra("intent_entity");
            if(shelfEntity!=null)
                processEntity(shelfEntity);
        }
    }
}
