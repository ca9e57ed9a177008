/*
 * Entity mapped by @Entity to yun_member_favorites that pairs one member ID with one merchant ID;
 * it has no logic, only plain getters and setters over nullable Long fields.
 */
package cn.teldavel.yun.core.member.entity;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;

import java.io.Serializable;

/**
 * <p>描述: 会员收藏的商家</p>
 */
@Entity(name = "yun_member_favorites")
public class MemberFavorites implements Serializable {

	/**
	 * Fixed version ID, so serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = -6890707648131396650L;

	@Id
	private Long id;

	/** 会员ID */
	private Long memberId;

	/** 商家ID */
	private Long merchantId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
}
