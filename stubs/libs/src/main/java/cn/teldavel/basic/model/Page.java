// Replacement of an outside library (cn.teldavel.basic): one page of query results with its paging figures.
package cn.teldavel.basic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Page<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<T> content;

	private final long total;

	private final int currentPage;

	private final int pageSize;

	public Page() {
		this(new ArrayList<T>(), 0, 1, 20);
	}

	/**
	 * @param content
	 *            rows of this page
	 * @param total
	 *            number of rows of all pages
	 * @param currentPage
	 *            page number, from 1
	 * @param pageSize
	 *            rows per page
	 */
	public Page(List<T> content, long total, int currentPage, int pageSize) {
		this.content = content != null ? content : new ArrayList<T>();
		this.total = total;
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	public List<T> getContent() {
		return content;
	}

	public long getTotal() {
		return total;
	}

	/** Number of pages, 0 when there is no row. */
	public int getTotalPage() {
		return pageSize > 0 ? (int) ((total + pageSize - 1) / pageSize) : 0;
	}

	public int getTotalPages() {
		return getTotalPage();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageNumber() {
		return currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}
}
