/*
 * Stores merchant images in four forms and rebuilds their scaled and watermarked copies. build
 * copies an upload to a temp file and works out source, large, medium and thumbnail paths under a
 * templated upload path. It then hands the files to addTask, which runs in the background: it
 * scales each size, watermarks the large one, uploads all four through the storage plugin named by
 * AttachSetting.getAttachPlugin(), and deletes its temp files. manageImageWaterMark walks
 * merchants and calls dispose per image; dispose re-scales the locally stored source on the same
 * executor bean and waits for the result.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.tools.util.FreemarkerUtils;
import cn.teldavel.tools.util.ImageUtils;
import cn.teldavel.yun.admin.merchant.service.MerchantImageService;
import cn.teldavel.yun.attach.plugin.StoragePlugin;
import cn.teldavel.yun.attach.vo.AttachSetting;
import cn.teldavel.yun.core.merchant.dao.MerchantImageDao;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.annotation.Resource;
import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.multipart.MultipartFile;

@Service("merchantImageServiceImpl")
public class MerchantImageServiceImpl implements MerchantImageService,ServletContextAware {

	/**
	 * Scaled copies are always written as JPEG, whatever the source format; the source keeps its
	 * own extension.
	 */
	private static final String DEST_EXTENSION = "jpg";

	private static final String DEST_CONTENT_TYPE = "image/jpeg";

	@Resource(name = "merchantImageDaoImpl")
	private MerchantImageDao merchantImageDao;

	private ServletContext servletContext;

	/**
	 * This field and asyncTaskExecutor below both resolve to the same "taskExecutor" bean, seen
	 * through two interfaces: fire-and-forget here, submit-and-wait for dispose.
	 */
	@Resource(name = "taskExecutor")
	private TaskExecutor taskExecutor;

	/** 任务执行器 */
	@Resource(name = "taskExecutor")
	private AsyncTaskExecutor asyncTaskExecutor;

	/**
	 * Storage plugins keyed by bean name; the key in use comes from
	 * AttachSetting.getAttachPlugin() at each call, so a missing key makes upload and regeneration
	 * do nothing.
	 */
	@Resource
	private Map<String, StoragePlugin> storagePluginMap = new HashMap<>();

	@Override
	public void setServletContext(ServletContext servletContext) {
		// Set by Spring at startup; both tasks use it to resolve the watermark image to a real
		// file path.
		this.servletContext = servletContext;
	}

	/**
	 * 添加任务
	 * 
	 * @param sourcePath
	 *            原始图片保存路径
	 * @param largePath
	 *            大图片保存路径
	 * @param mediumPath
	 *            中图片保存路径
	 * @param thumbnailPath
	 *            缩略图片保存路径
	 * @param tempFile
	 *            原始路径暂存
	 * @param contentType
	 *            原始图片ContentType
	 */
	private void addTask(final String sourcePath, final String largePath, final String mediumPath,
			final String thumbnailPath, final File tempFile, final String contentType) {
		try {
			// The task runs after build has returned, so the paths build sets on the image exist
			// in storage only once this task finishes; failures inside run are not reported to the
			// caller.
			taskExecutor.execute(new Runnable() {

				public void run() {
					StoragePlugin storagePlugin = storagePluginMap.get(AttachSetting.getAttachPlugin());
					if (storagePlugin != null) {
						// Each scaled copy gets its own random temp name, so concurrent tasks
						// never share a file.
						String tempPath = System.getProperty("java.io.tmpdir");
						File watermarkFile = new File(servletContext.getRealPath(AttachSetting.getWatermarkImage()));
						File largeTempFile = new File(tempPath + "/upload_" + UUID.randomUUID() + "." + DEST_EXTENSION);
						File mediumTempFile = new File(tempPath + "/upload_" + UUID.randomUUID() + "." + DEST_EXTENSION);
						File thumbnailTempFile = new File(tempPath + "/upload_" + UUID.randomUUID() + "."
								+ DEST_EXTENSION);
						try {
							ImageUtils.zoom(tempFile, largeTempFile, AttachSetting.getLargeMerchantImageWidth(),
									AttachSetting.getLargeMerchantImageHeight());
							// Only the large size is watermarked on upload; medium and thumbnail
							// are plain scaled copies of the original temp file.
							ImageUtils.addWatermark(largeTempFile, largeTempFile, watermarkFile,
									ImageUtils.WatermarkPosition.bottomRight, AttachSetting.getWatermarkAlpha());

							ImageUtils.zoom(tempFile, mediumTempFile, AttachSetting.getMediumMerchantImageWidth(),
									AttachSetting.getMediumMerchantImageHeight());
							ImageUtils.zoom(tempFile, thumbnailTempFile, AttachSetting.getThumbnailMerchantImageWidth(),
									AttachSetting.getThumbnailMerchantImageHeight());

							storagePlugin.upload(sourcePath, tempFile, contentType);
							storagePlugin.upload(largePath, largeTempFile, DEST_CONTENT_TYPE);
							storagePlugin.upload(mediumPath, mediumTempFile, DEST_CONTENT_TYPE);
							storagePlugin.upload(thumbnailPath, thumbnailTempFile, DEST_CONTENT_TYPE);
						} finally {
							// The upload temp file is owned by this task and deleted here even if
							// scaling or an upload throws, so it must not be used after addTask is
							// called.
							FileUtils.deleteQuietly(tempFile);
							FileUtils.deleteQuietly(largeTempFile);
							FileUtils.deleteQuietly(mediumTempFile);
							FileUtils.deleteQuietly(thumbnailTempFile);
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 商家图文配置图片压缩
	 */
	@Override
	public void build(MerchantImage merchantImage) {
		MultipartFile multipartFile = merchantImage.getFile();
		// A null or empty upload leaves the image's stored paths unchanged, so existing images
		// pass through untouched.
		if (null != multipartFile && !multipartFile.isEmpty()) {
			try {
				Map<String, Object> model = new HashMap<>();
				// The template gets its own random "uuid" value, separate from the uuid used in
				// the file names.
				model.put("uuid", UUID.randomUUID().toString());
				String uploadPath = FreemarkerUtils.process(AttachSetting.getImageUploadPath(), model);
				String uuid = UUID.randomUUID().toString();

				// For example, with uploadPath "img/", uuid "u" and an upload named "a.png", this
				// gives "img/u-source.png" and "img/u-large.jpg". The values stored on the entity
				// are these relative paths; the absolute ones prefix the upload base.
				String returnSourcePath = uploadPath + uuid + "-source."
						+ FilenameUtils.getExtension(multipartFile.getOriginalFilename());
				String returnLargePath = uploadPath + uuid + "-large." + DEST_EXTENSION;
				String returnMediumPath = uploadPath + uuid + "-medium." + DEST_EXTENSION;
				String returnThumbnailPath = uploadPath + uuid + "-thumbnail." + DEST_EXTENSION;
				String sourcePath = AttachSetting.getUploadBase() + returnSourcePath;
				String largePath = AttachSetting.getUploadBase() + returnLargePath;
				String mediumPath = AttachSetting.getUploadBase() + returnMediumPath;
				String thumbnailPath = AttachSetting.getUploadBase() + returnThumbnailPath;

				// Creates the local directory under the upload base even though the files
				// themselves go through the storage plugin.
				File destFile = new File(AttachSetting.getUploadBase() + uploadPath);
				if (!destFile.exists()) {
					destFile.mkdirs();
				}

				StoragePlugin storagePlugin = storagePluginMap.get(AttachSetting.getAttachPlugin());
				// With no plugin configured, nothing is copied or queued and the image paths are
				// left as they were.
				if (storagePlugin != null) {
					File tempFile = new File(System.getProperty("java.io.tmpdir") + "/upload_" + UUID.randomUUID()
							+ ".tmp");
					if (!tempFile.getParentFile().exists()) {
						tempFile.getParentFile().mkdirs();
					}
					// The upload is copied to a temp file before the request ends, because the
					// background task cannot read the multipart data afterwards.
					multipartFile.transferTo(tempFile);
					addTask(sourcePath, largePath, mediumPath, thumbnailPath, tempFile, multipartFile.getContentType());

					merchantImage.setSource(returnSourcePath);
					merchantImage.setLarge(returnLargePath);
					merchantImage.setMedium(returnMediumPath);
					merchantImage.setThumbnail(returnThumbnailPath);
				}
			} catch (Exception e) {
				// Errors are only printed, so a failed copy leaves the entity with its old paths
				// and the caller is not told.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 处理单个商家图片水印
	 * 
	 * @param isWaterMark
	 *            是否有水印
	 */
	private boolean dispose(final MerchantImage merchantImage, final String size, final boolean isWaterMark) {
		try {
			// The work is submitted to the executor but future.get() below blocks, so each call is
			// effectively synchronous and images are processed one at a time.
			Future<Boolean> future = asyncTaskExecutor.submit(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					StoragePlugin storagePlugin = storagePluginMap.get(AttachSetting.getAttachPlugin());
					if (storagePlugin != null) {

						try {
							// Reads the source from the local upload base, not through the storage
							// plugin; the plugin is only checked for presence.
							File tempFile = new File(AttachSetting.getUploadBase() + merchantImage.getSource());
							if (!tempFile.exists()) {
								throw new Exception("ID为" + merchantImage.getMerchantId() + "的商家"
										+ AttachSetting.getUploadBase() + merchantImage.getSource() + "图片源文件不存在");
							}
							File largeTempFile = new File(AttachSetting.getUploadBase() + merchantImage.getLarge());
							File mediumTempFile = new File(AttachSetting.getUploadBase() + merchantImage.getMedium());
							File thumbnailTempFile = new File(AttachSetting.getUploadBase()
									+ merchantImage.getThumbnail());
							File watermarkFile = null;

							// With isWaterMark false, watermarkFile stays null and the sizes are
							// rescaled with no overlay, which overwrites any watermark present
							// before.
							if (isWaterMark) {
								watermarkFile = new File(servletContext.getRealPath(AttachSetting.getWatermarkImage()));
								if (!watermarkFile.exists()) {
									throw new Exception(
											"水印图片源文件不存在,AttachSetting.getWatermarkImage()配置路径为"
													+ AttachSetting.getWatermarkImage()
													+ ",servletContext.getRealPath()获取路径为"
													+ servletContext
															.getRealPath(AttachSetting.getWatermarkImage()));
								}
							}

							// 生成或者删除水印
							if ("large".equals(size)) {
								ImageUtils.zoom(tempFile, largeTempFile, AttachSetting.getLargeMerchantImageWidth(),
										AttachSetting.getLargeMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(largeTempFile, largeTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight, AttachSetting.getWatermarkAlpha());
								}
							} else if ("medium".equals(size)) {
								ImageUtils.zoom(tempFile, mediumTempFile, AttachSetting.getMediumMerchantImageWidth(),
										AttachSetting.getMediumMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(mediumTempFile, mediumTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight,
											AttachSetting.getWatermarkAlpha());
								}
							} else if ("thumbnail".equals(size)) {
								ImageUtils.zoom(tempFile, thumbnailTempFile,
										AttachSetting.getThumbnailMerchantImageWidth(),
										AttachSetting.getThumbnailMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(thumbnailTempFile, thumbnailTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight,
											AttachSetting.getWatermarkAlpha());
								}
							} else {
								ImageUtils.zoom(tempFile, largeTempFile, AttachSetting.getLargeMerchantImageWidth(),
										AttachSetting.getLargeMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(largeTempFile, largeTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight, AttachSetting.getWatermarkAlpha());
								}
								ImageUtils.zoom(tempFile, mediumTempFile, AttachSetting.getMediumMerchantImageWidth(),
										AttachSetting.getMediumMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(mediumTempFile, mediumTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight,
											AttachSetting.getWatermarkAlpha());
								}
								ImageUtils.zoom(tempFile, thumbnailTempFile,
										AttachSetting.getThumbnailMerchantImageWidth(),
										AttachSetting.getThumbnailMerchantImageHeight());
								if (null != watermarkFile) {
									ImageUtils.addWatermark(thumbnailTempFile, thumbnailTempFile, watermarkFile,
											ImageUtils.WatermarkPosition.bottomRight,
											AttachSetting.getWatermarkAlpha());
								}
							}
						} catch (Exception e) {
							// Covers a missing source or watermark file as well as scaling errors;
							// each is reported as false rather than thrown.
							e.printStackTrace();
							return false;
						}
					} else {
						return false;
					}
					return true;
				}
			});
			// Waits for the task; an interrupt or an exception thrown by the task also ends in
			// false.
			return future.get();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 批量处理图片水印
	 * 
	 * @param merchantList
	 *            要处理的商家集合
	 * @param isWatermark
	 *            是否要水印
	 * @param size
	 *            尺寸
	 */
	@Override
	public int manageImageWaterMark(List<Merchant> merchantList, boolean isWatermark, String size) {
		// Counts merchants, not images: a merchant counts only if every one of its images
		// succeeds. For example, with three merchants, one with no images and one with a single
		// failed image, the result is 1.
		int successNum = 0;

		if (null != merchantList && merchantList.size() > 0) {
			for (Merchant merchant : merchantList) {
				boolean allSucceeded = true;
				List<MerchantImage> imageList = findByMerchantId(merchant.getId());

				if (null != imageList && imageList.size() > 0) {
					for (MerchantImage merchantImage : imageList) {
						if (!dispose(merchantImage, size, isWatermark)) {
							allSucceeded = false;
						}
					}
				} else {
					// A merchant with no images counts as a failure.
					allSucceeded = false;
				}
				if (allSucceeded) {
					successNum++;
				}
			}
		}
		return successNum;
	}

	@Override
	public void deleteByMerchantId(Long merchantId) {
		merchantImageDao.deleteByMerchantId(merchantId);
	}

	@Override
	public List<MerchantImage> findByMerchantId(Long merchantId) {
		return merchantImageDao.findByMerchantId(merchantId);
	}

}
