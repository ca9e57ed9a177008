/*
 * ArticleCategory holds one category row of yun_article_category: name, parent id, tree path,
 * grade, position and dates. getTreePathIds turns the comma-delimited tree path into a list of
 * ancestor ids. It reads only treePath, so parent and grade are never checked against the path.
 */
package cn.teldavel.yun.core.system.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>描述: 文章分类</p>
 */
@Entity(name = "yun_article_category")
public class ArticleCategory implements Serializable {

	private static final long serialVersionUID = 2046445192135707405L;

	@Id
	private Long id;

	/** 名称 */
	private String name;

	/** 上级分类ID，为空时为顶级分类 */
	private Long parent;

	/** 树路径，如 ,1,5, */
	private String treePath;

	/** 层级 */
	private Integer grade;

	/** 位置，参照ArticleCategoryPosition */
	private Integer position;

	/** 创建日期 */
	private Date createDate;

	/** 修改日期 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getParent() {
		return parent;
	}

	public void setParent(Long parent) {
		this.parent = parent;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * 树路径中的上级分类ID（由根到直接上级）
	 */
	public List<Long> getTreePathIds() {
		// A new list is built on each call, so callers may change it freely; a null path gives an
		// empty list, not null.
		List<Long> treePathIds = new ArrayList<Long>();
		if (treePath != null) {
			// split keeps the leading empty string and any empty string between doubled commas,
			// and drops trailing ones. The isEmpty check skips all of them: ",1,5," splits to ["",
			// "1", "5"] and gives [1, 5].
			for (String id : treePath.split(",")) {
				if (!id.isEmpty()) {
					// Long.valueOf throws NumberFormatException for a non-numeric or space-padded
					// entry such as " 5".
					treePathIds.add(Long.valueOf(id));
				}
			}
		}
		return treePathIds;
	}
}
