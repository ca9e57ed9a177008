/*
 * Lists a member's favorites, sorted from highest id to lowest, straight from
 * yun_member_favorites.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.member.dao.MemberFavoritesDao;
import cn.teldavel.yun.core.member.entity.MemberFavorites;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("memberFavoritesDaoImpl")
public class MemberFavoritesDaoImpl extends BaseDaoImpl<MemberFavorites, Long> implements MemberFavoritesDao {

	@Override
	public List<MemberFavorites> getMemberFavoritesList(Long memberId) {
		// Never null: no favorites give an empty list.
		String sql = "select * from yun_member_favorites where member_id = :memberId order by id desc";
		Map<String, Object> paramMap = new HashMap<>();
		// The member id is the only bound value; a null id matches no rows under SQL equality.
		paramMap.put("memberId", memberId);
		// order by id desc puts rows with higher ids, which are normally the newer ones, first.
		return super.query(sql, paramMap);
	}
}
