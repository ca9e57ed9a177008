/*
 * Subclass of Review that adds no fields, only its own serialVersionUID.
 */
package cn.teldavel.yun.core.member.vo;

import cn.teldavel.yun.core.member.entity.Review;

/**
 * <p>描述: 评价VO（评价及会员头像、昵称）</p>
 */
public class ReviewVO extends Review {

	private static final long serialVersionUID = 7459671235719589202L;
}
