package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.tools.util.FreemarkerUtils;
import cn.teldavel.yun.admin.merchant.service.FileService;
import cn.teldavel.yun.attach.plugin.StoragePlugin;
import cn.teldavel.yun.attach.vo.AttachSetting;
import cn.teldavel.yun.attach.vo.FileInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("fileServiceImpl")
public class FileServiceImpl implements FileService {

	/**
	 * Every StoragePlugin bean, keyed by bean name; AttachSetting.getAttachPlugin() picks the one in use.
	 */
	@Resource
	private Map<String, StoragePlugin> storagePluginMap = new HashMap<>();

	/**
	 * An image is valid when its extension is one of the allowed image extensions and its size is
	 * within the upload maximum (MB).
	 */
	@Override
	public boolean isValid(FileInfo.FileType fileType, MultipartFile srcFile) {
		if (srcFile == null) {
			return false;
		}
		if (srcFile.getSize() > AttachSetting.getUploadMaxSize() * 1024L * 1024L) {
			return false;
		}
		String extension = FilenameUtils.getExtension(srcFile.getOriginalFilename()).toLowerCase();
		return fileType == FileInfo.FileType.image && ArrayUtils.contains(AttachSetting.getUploadImageExtensions(), extension);
	}

	/**
	 * Reads the local copy under the upload base, where the storage plugin keeps the files; null when
	 * it cannot be read.
	 */
	@Override
	public byte[] download(String path) {
		try {
			return FileUtils.readFileToByteArray(new File(AttachSetting.getUploadBase() + path));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores the file through the storage plugin in use under the image upload path and returns that
	 * relative path; null when there is no plugin or the upload fails.
	 */
	@Override
	public String upload(FileInfo.FileType fileType, MultipartFile multipartFile, boolean isPrivate) {
		StoragePlugin storagePlugin = storagePluginMap.get(AttachSetting.getAttachPlugin());
		if (storagePlugin == null || multipartFile == null) {
			return null;
		}
		File tempFile = new File(System.getProperty("java.io.tmpdir") + "/upload_" + UUID.randomUUID() + ".tmp");
		try {
			Map<String, Object> model = new HashMap<>();
			model.put("uuid", UUID.randomUUID().toString());
			String path = FreemarkerUtils.process(AttachSetting.getImageUploadPath(), model) + UUID.randomUUID() + "."
					+ FilenameUtils.getExtension(multipartFile.getOriginalFilename());
			multipartFile.transferTo(tempFile);
			storagePlugin.upload(AttachSetting.getUploadBase() + path, tempFile, multipartFile.getContentType());
			return path;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			FileUtils.deleteQuietly(tempFile);
		}
	}

	/**
	 * The storage plugin offers no listing, so there is nothing to browse.
	 */
	@Override
	public List<FileInfo> browser(String path, FileInfo.FileType fileType, FileInfo.OrderType orderType) {
		return Collections.emptyList();
	}

	/**
	 * Files are addressed by their path relative to the upload base.
	 */
	@Override
	public String getUrl(String path) {
		return path;
	}

}
