/*
 * Downloads a book according to its charge mode: free books start at once, while paid ones first
 * request one paid chapter, and the answer is chapter content, a payment request or a login
 * request. downloadWithDialog is the entry point. It picks how many chapters to fetch and stores
 * that in downloadChapterCount. For paid books it calls fetchCatalogsAndDownload, which loads a
 * catalog page and probes a random paid chapter. The answer either starts downloadBookInternal or
 * opens a login, payment or web activity for result, carrying getCMIntentInfoEntity's data.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.os.Bundle;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.cm.CMIntentInfoEntity;
import com.ixlara.book.bean.cm.CMLoginEntity;
import com.ixlara.book.bean.cm.CMPayEntity;
import com.ixlara.book.cmpay.CMLoginActivity;
import com.ixlara.book.cmpay.CMPayMentActivity;
import com.ixlara.book.cmpay.CMWebViewActivity;
import com.ixlara.book.cmpay.IMPayMentActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.book.util.booksnyc.CatalogsCallback;
import com.ixlara.book.util.booksnyc.ChapterDetailCallback;
import com.ixlara.book.widget.bookmenu.BookDetailDialog;
import com.ixlara.book.widget.bookmenu.BookMenuItemClickListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

public final class BookPayHelper {

	/**
	 * Chapter count for the current download. It is set by downloadWithDialog and its dialog
	 * callback, is 0 until then, and is read by download, payBook and getCMIntentInfoEntity.
	 */
	int downloadChapterCount = 0;
	/**
	 * Package-visible so BookDownloadProgressListener can open the database with it. It also hosts
	 * every activity started for result.
	 */
	Activity activity;
	BookDetailEntity bookDetail;
	BaseView dialogHandler;
	/**
	 * Passed as the first argument of downloadBook, and used to count the free chapters still
	 * ahead of the reader.
	 */
	private int readChapterIndex;
	private boolean isBefore;

	public BookPayHelper(Activity context, BookDetailEntity bean,
			int readChapterIndex, BaseView dialogHandler, boolean isBefore) {
		activity = context;
		bookDetail = bean;
		this.dialogHandler = dialogHandler;
		this.readChapterIndex = readChapterIndex;
		this.isBefore = isBefore;
	}

	// 获取随机数
	private static int randomIndex(final int length) {
		double random = Math.random();
		int index = (int) (0 + length * random);
		return index;
	}

	// 前往登录
	final void goLogin() {
		ContentNavigator.readyGoForResult(activity, IMreadLoginActivity.class,
				1002);
	}

	// 中国移动登录
	final void goCmLogin(final CatalogEntity chapter) {
		startActivityForChapter(CMLoginActivity.class, chapter, 1007);

	}

	/**
	 * Puts the intent info built for this chapter under intent_entity, with channel 1, and starts
	 * target for result with the given request code.
	 */
	private void startActivityForChapter(final Class target,
			final CatalogEntity chapter, int request) {
		CMIntentInfoEntity infoEntity = getCMIntentInfoEntity(chapter);
		Bundle bundle = new Bundle();
		bundle.putParcelable("intent_entity", infoEntity);
		bundle.putInt("intent_channel", 1);
		ContentNavigator.readyGoForResult(activity, target, request, bundle);
	}

	// 获取目录列表
	private void fetchCatalogsAndDownload(final String bookId, final int chapterCount,
			final BookDetailEntity bookDetail, final ProgressListener listener) {
		// Shows the loading dialog. For charge modes 1 and 2 it then loads one 20-entry catalog
		// page and probes a random paid chapter from it; other modes only hide the dialog again.
		dialogHandler.showTransLoadingDialog();
		switch (bookDetail.getCharge_mode()) {
		case 1:
		case 2:
			// With 30 free chapters, 30/20 + 2 = 3. If 3 × 20 = 60 exceeds the chapter count, say
			// 50, the page drops back to 2.
			int pageNo = bookDetail.getFree_chaptercount() / 20 + 2;
			if (pageNo * 20 > bookDetail.getChapter_count()) {
				pageNo = pageNo - 1;
			}
			BookSyncClient.getInstance().getCatalogs(bookId, pageNo, 20,
					"asc", bookDetail.getIsLocal(), new CatalogsCallback() {
						@Override
						public void callBack(final ArrayList<CatalogEntity> list,
								final int catalogTotal) {
							int chapterIndex;
							// An empty page leaves nothing to probe, so the dialog is hidden and a
							// failure toast is shown with no download.
							if (list.size() == 0) {
								dialogHandler.hideTransLoadingDialog();
								ToastUtils.showToast("加载失败");
							} else {
								// Draws a random entry among those past the free chapters; a page
								// with none holds no paid chapter, so the download starts at once.
								ArrayList<CatalogEntity> paid = new ArrayList<CatalogEntity>();
								for (CatalogEntity entity : list) {
									if (entity.getChapterIndex() > bookDetail.getFree_chaptercount()) {
										paid.add(entity);
									}
								}
								if (paid.isEmpty()) {
									downloadBookInternal(bookDetail.getSource_id(), bookId, chapterCount, listener);
									dialogHandler.hideTransLoadingDialog();
									return;
								}
								// The index is looked up in the full page list because the
								// callbacks read list.get(index). With 2 paid entries, a draw of 1
								// picks the second one.
								chapterIndex = list.indexOf(paid.get(randomIndex(paid.size())));
								final int index = chapterIndex;
								// 获取付费所需信息
								BookSyncClient.getInstance().getChapterDetail(
										BookUtilities.getAutoPayInfo(activity,
												bookDetail.getBook_id()),
										bookDetail.getSource_id(), bookId,
										list.get(index).getCid(), 0,
										new ChapterDetailCallback() {
											@Override
											public void callBackWithPay(
													final CMPayEntity payEntity) {
												Logger.e("response:"
														+ payEntity
																.getOrderMsg());
												// The pay type configured for the book's source
												// picks the flow: 1 leads to CMWebViewActivity or
												// CMPayMentActivity, 2 to IMPayMentActivity, and any
												// other value only hides the dialog.
												switch (TextFilter
														.parseInt(BookPathConfig
																.getInstence()
																.getProperty(
																		bookDetail
																				.getSource_id(),
																		BookPathConfig.PAY_TYPE_KEY))) {
												case 1:
													// When cmccNewType is 1, the page is a URL built
													// from the head and tail configured for source 1.
													// Its $bid, $cid and $cm placeholders are replaced
													// by the source book id, the probed chapter id and
													// the configured parameter.
													if (payEntity
															.getCmccNewType() == 1) {
														String url = BookPathConfig
																.getInstence()
																.getProperty(
																		"1",
																		BookPathConfig.PAY_URL_HEAD)
																+ BookPathConfig
																		.getInstence()
																		.getProperty(
																				"1",
																				BookPathConfig.PAY_URL_TAIL);
														url = url
																.replace(
																		"$bid",
																		bookDetail
																				.getSource_bid()
																				+ "")
																.replace(
																		"$cid",
																		list.get(
																				index)
																				.getCid())
																.replace(
																		"$cm",
																		BookPathConfig
																				.getInstence()
																				.getProperty(
																						"1",
																						BookPathConfig.CM_PARAM_KEY));
														Bundle bundle = new Bundle();
														bundle.putString(
																"intent_url",
																url);
														ContentNavigator
																.readyGoForResult(
																		activity,
																		CMWebViewActivity.class,
																		1020,
																		bundle);
													} else {
														goCmPay(list
																.get(index));
													}
													break;
												case 2:
													goImPay(list
															.get(index));
													break;
												default:
													break;
												}
												dialogHandler
														.hideTransLoadingDialog();
											}

											@Override
											public void callBackWithLogin(
													final CMLoginEntity loginEntity) {
												Logger.e("response:"
														+ loginEntity
																.getLoginSubmitUrl());
												// The same pay type picks the login: 1 opens
												// CMLoginActivity for the probed chapter, 2 opens
												// the app's own login, and other values open
												// nothing.
												switch (TextFilter
														.parseInt(BookPathConfig
																.getInstence()
																.getProperty(
																		bookDetail
																				.getSource_id(),
																		BookPathConfig.PAY_TYPE_KEY))) {
												case 1:
													goCmLogin(list
															.get(index));
													break;
												case 2:
													goLogin();
													break;
												default:
													break;
												}
												dialogHandler
														.hideTransLoadingDialog();
											}

											// A missing file or an error only hides the dialog. No
											// toast and no download follow.
											@Override
											public void callFileNoExist() {
												dialogHandler
														.hideTransLoadingDialog();

											}

											@Override
											public void callError(ErrorVo error) {
												dialogHandler
														.hideTransLoadingDialog();
											}

											@Override
											public void callUnKnow() {
												Logger.e("response:");
												dialogHandler
														.hideTransLoadingDialog();
												ToastUtils.showToast("加载失败");
											}

											// A chapter answer, rather than a pay or login one,
											// starts the download of chapterCount chapters
											// directly.
											@Override
											public void callBackWithChapter(
													CMChapterEntity chapterEntity,
													String sourceId,
													String chapterBookId) {
												Logger.e("response:"
														+ chapterEntity
																.getContent());
												downloadBookInternal(
														bookDetail
																.getSource_id(),
														bookId, chapterCount,
														listener);
												dialogHandler
														.hideTransLoadingDialog();
											}
										});
							}

						}
					});
			break;

		default:
			dialogHandler.hideTransLoadingDialog();
			break;
		}
	}

	/**
	 * Each call makes a new BookDownloadProgressListener, which forwards progress to listener and
	 * marks the shelf record on completion.
	 */
	private void downloadBookInternal(String sourceId, String bookId,
			int chapterCount, ProgressListener listener) {
		BookSyncClient.getInstance().downloadBook(readChapterIndex, sourceId,
				bookId, chapterCount, false, bookDetail.getIsLocal(),
				new BookDownloadProgressListener(this, listener));
	}

	private void goCmPay(final CatalogEntity chapter) {
		startActivityForChapter(CMPayMentActivity.class, chapter, 1008);
	}

	// 前往购买
	final void goImPay(final CatalogEntity chapter) {
		startActivityForChapter(IMPayMentActivity.class, chapter, 10014);
	}

	// 下载
	public void download(ProgressListener listener) {
		// Reuses downloadChapterCount, so calling this before any count has been stored passes 0.
		downloadBookInternal(bookDetail.getSource_id(), bookDetail.getBook_id(),
				downloadChapterCount, listener);
	}

	/**
	 * Mode 0 downloads every chapter. Mode 1 probes only when paid chapters exist. Mode 2 probes
	 * directly when fewer than 20 paid chapters remain, and otherwise asks the user how many
	 * chapters to fetch.
	 */
	public void downloadWithDialog(final ProgressListener listener) {
		int downloadCount;
		String sourceId = bookDetail.getSource_id();
		int free_chaptercount = bookDetail.getFree_chaptercount();
		switch (bookDetail.getCharge_mode()) {// 免费阅读
		case 0:
			downloadCount = bookDetail.getChapter_count();
			downloadBookInternal(sourceId, bookDetail.getBook_id(),
					downloadCount, listener);
			break;
		case 1:
			if (bookDetail.getFree_chaptercount() < bookDetail
					.getChapter_count()) {
				downloadChapterCount = bookDetail.getChapter_count();
				fetchCatalogsAndDownload(bookDetail.getBook_id(),
						bookDetail.getChapter_count(), bookDetail, listener);// 继续下载
			} else {
				// Every chapter is free here, so the free chapter count is the download size and
				// no probe is made.
				downloadBookInternal(sourceId, bookDetail.getBook_id(),
						free_chaptercount, listener);
			}
			break;

		case 2:
			// For example, 100 chapters with 90 free leaves 10 paid, which is below 20, so the
			// whole book goes straight to the probe.
			if (bookDetail.getChapter_count() - bookDetail.getFree_chaptercount() < 20) {
				downloadChapterCount = bookDetail.getChapter_count();
				fetchCatalogsAndDownload(bookDetail.getBook_id(),
						bookDetail.getChapter_count(), bookDetail, listener);// 继续下载
				break;
			}
			final BookDetailDialog bookDetailDialog = new BookDetailDialog(activity);
			int curSelect = 0;
			// Preselects the free chapters still ahead of the reader: reading index 5 with 20 free
			// gives 15. At or past the free boundary it stays 0.
			if (readChapterIndex < bookDetail.getFree_chaptercount())
				curSelect = bookDetail.getFree_chaptercount()
						- readChapterIndex;
			bookDetailDialog.show(isBefore, curSelect,
					new BookMenuItemClickListener() {

						@Override
						public void onItemClick(int position) {
							// Position 0 only closes the dialog. A position at or above the
							// chapter count is capped to the whole book, and a smaller one becomes
							// the count to fetch.
							if (position != 0) {
								if (position >= bookDetail.getChapter_count()) {
									downloadChapterCount = bookDetail
											.getChapter_count();
									fetchCatalogsAndDownload(
											bookDetail.getBook_id(),
											bookDetail.getChapter_count(),
											bookDetail, listener);// 继续下载
								} else {
									downloadChapterCount = position;
									fetchCatalogsAndDownload(
											bookDetail.getBook_id(), position,
											bookDetail, listener);// 继续下载
								}
							}
							bookDetailDialog.dismiss();
						}
					});
			break;
		default:
			break;
		}
	}

	public CMIntentInfoEntity getCMIntentInfoEntity(CatalogEntity chapter) {
		int chapterIndex = readChapterIndex;
		// Free chapters left after the reading position, clamped at 0. With 20 free and index 5
		// this gives 15, so 50 - 15 = 35 chapters are sent. Past the free chapters all 50 are
		// sent.
		int freeChapterSize = bookDetail.getFree_chaptercount() - chapterIndex;
		if (freeChapterSize < 0) {
			freeChapterSize = 0;
		}
		CMIntentInfoEntity intentInfo = new CMIntentInfoEntity();
		intentInfo.setBookPath(FileUtils.getCMBookPath());
		intentInfo.setBookid(String.valueOf(bookDetail.getBook_id()));
		intentInfo.setBookName(bookDetail.getBook_name());
		intentInfo.setDownloadchapters(String.valueOf(downloadChapterCount
				- freeChapterSize));
		intentInfo.setPrice(String.valueOf(bookDetail.getPrice()));
		intentInfo.setChapterid(chapter.getCid());
		intentInfo.setChargemode(String.valueOf(bookDetail.getCharge_mode()));
		intentInfo.setSourcebid(bookDetail.getSource_bid());
		intentInfo.setSourceid(bookDetail.getSource_id());
		intentInfo.setFreeChapterSize(String.valueOf(freeChapterSize));
		intentInfo.setBefore(isBefore);
		intentInfo.setRedirecturl(ApiUrls.MiguChapter(bookDetail.getSource_id(),
				bookDetail.getBook_id(), chapter.getCid(), 0));
		return intentInfo;

	}

	// 购买整本
	public void payBook(ProgressListener listener) {
		// Repeats the probe with the stored count, so downloadWithDialog must have set
		// downloadChapterCount first.
		fetchCatalogsAndDownload(bookDetail.getBook_id(), downloadChapterCount,
				bookDetail, listener);

	}
}
