// Replacement of an outside API (attachment service client, cn.teldavel.yun.attach): a place where uploaded files are stored.
package cn.teldavel.yun.attach.plugin;

import java.io.File;

/**
 * Storage plugins are Spring beans; the one whose bean name is AttachSetting.getAttachPlugin() is
 * used.
 */
public interface StoragePlugin {

	/**
	 * Stores a copy of the file under the path; the file itself is left to the caller.
	 *
	 * @param path
	 *            absolute path (upload base + relative path)
	 * @param file
	 *            file to store
	 * @param contentType
	 *            content type of the file
	 */
	void upload(String path, File file, String contentType);
}
