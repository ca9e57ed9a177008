// Replacement of an outside API (attachment service client, cn.teldavel.yun.attach): a stored file and its kinds.
package cn.teldavel.yun.attach.vo;

import java.io.Serializable;

public class FileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Kind of file an upload is checked against. */
	public enum FileType {
		image
	}

	/** Order of a file listing. */
	public enum OrderType {
	}
}
