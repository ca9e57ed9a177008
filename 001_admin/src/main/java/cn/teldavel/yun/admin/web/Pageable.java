/*
 * Plain bean that Spring binds list-page parameters into; it only holds values, defaulting to page
 * 1, 20 rows and descending order when a parameter is absent. The setters store any value,
 * including zero or negative page numbers and sizes.
 */
package cn.teldavel.yun.admin.web;

import cn.teldavel.basic.model.Order;

/**
 * 分页信息, bound from the request parameters of every list page.
 */
public class Pageable {

	/** 页码, 1-based */
	private int pageNumber = 1;

	/** 每页记录数 */
	private int pageSize = 20;

	/** 搜索属性 */
	private String searchProperty;

	/** 搜索值 */
	private String searchValue;

	/** 排序属性 */
	private String orderProperty;

	/** 排序方向 */
	private Order.Direction orderDirection = Order.Direction.DESC;

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getSearchProperty() {
		return searchProperty;
	}

	public void setSearchProperty(String searchProperty) {
		this.searchProperty = searchProperty;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getOrderProperty() {
		return orderProperty;
	}

	public void setOrderProperty(String orderProperty) {
		this.orderProperty = orderProperty;
	}

	public Order.Direction getOrderDirection() {
		return orderDirection;
	}

	/**
	 * When bound through a controller extending BaseController, a blank direction becomes DESC and
	 * any letter case is accepted, so "asc" gives ASC.
	 */
	public void setOrderDirection(Order.Direction orderDirection) {
		this.orderDirection = orderDirection;
	}

}
