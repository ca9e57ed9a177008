/*
 * Article carries one article of the yun_article table as get/set pairs: title, author, body, page
 * SEO text, publish and pin flags, hit count, category id, and create and modify dates. The
 * category name sits beside the category id and is marked @Transient, unlike every other field.
 * Each field starts null, and no setter checks or copies its argument.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>描述: 文章</p>
 */
@Entity(name = "yun_article")
public class Article implements Serializable {

	private static final long serialVersionUID = 446931021376263702L;

	@Id
	private Long id;

	/** 标题 */
	private String title;

	/** 作者 */
	private String author;

	/** 内容 */
	private String content;

	/** 页面标题 */
	private String seoTitle;

	/** 页面关键词 */
	private String seoKeywords;

	/** 页面描述 */
	private String seoDescription;

	/** 是否发布 */
	private Boolean isPublication;

	/** 是否置顶 */
	private Boolean isTop;

	/** 点击数 */
	private Long hits;

	/** 文章分类ID */
	private Long articleCategory;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	/** 文章分类名称 */
	@Transient
	private String articleCategoryName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSeoTitle() {
		return seoTitle;
	}

	public void setSeoTitle(String seoTitle) {
		this.seoTitle = seoTitle;
	}

	public String getSeoKeywords() {
		return seoKeywords;
	}

	public void setSeoKeywords(String seoKeywords) {
		this.seoKeywords = seoKeywords;
	}

	public String getSeoDescription() {
		return seoDescription;
	}

	public void setSeoDescription(String seoDescription) {
		this.seoDescription = seoDescription;
	}

	/**
	 * This returns the Boolean wrapper, not a primitive, so a caller that unboxes it while it is
	 * unset gets a NullPointerException.
	 */
	public Boolean getIsPublication() {
		return isPublication;
	}

	public void setIsPublication(Boolean isPublication) {
		this.isPublication = isPublication;
	}

	public Boolean getIsTop() {
		return isTop;
	}

	public void setIsTop(Boolean isTop) {
		this.isTop = isTop;
	}

	/**
	 * hits starts null rather than zero, so adding to it without a null check throws on unboxing.
	 */
	public Long getHits() {
		return hits;
	}

	public void setHits(Long hits) {
		this.hits = hits;
	}

	public Long getArticleCategory() {
		return articleCategory;
	}

	public void setArticleCategory(Long articleCategory) {
		this.articleCategory = articleCategory;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * The Date object is stored by reference, so a caller that later mutates it also changes this
	 * article's date.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getArticleCategoryName() {
		return articleCategoryName;
	}

	/**
	 * Nothing in this class derives the name from articleCategory, so it stays null unless a
	 * caller sets it.
	 */
	public void setArticleCategoryName(String articleCategoryName) {
		this.articleCategoryName = articleCategoryName;
	}
}
