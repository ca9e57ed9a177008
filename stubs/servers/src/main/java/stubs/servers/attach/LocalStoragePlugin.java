// Replacement of an outside server, in process: the attachment storage server behind StoragePlugin: keeps the files on the local disk.
package stubs.servers.attach;

import cn.teldavel.yun.attach.plugin.StoragePlugin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class LocalStoragePlugin implements StoragePlugin {

	/** Copies the file to the absolute path, making its directories. */
	@Override
	public void upload(String path, File file, String contentType) {
		try {
			Path target = new File(path).toPath();
			if (target.getParent() != null) {
				Files.createDirectories(target.getParent());
			}
			Files.copy(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
