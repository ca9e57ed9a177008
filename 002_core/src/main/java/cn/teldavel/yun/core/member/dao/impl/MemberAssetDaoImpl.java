/*
 * Looks up a member's asset account either by member id or by asset number. Each lookup binds its
 * one value as a named parameter, runs a select through the inherited query, and returns the first
 * row or null when there is none.
 */
package cn.teldavel.yun.core.member.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.yun.core.member.dao.MemberAssetDao;
import cn.teldavel.yun.core.member.entity.MemberAsset;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered under an explicit bean name so it can be injected by that name.
 */
@Repository("memberAssetDaoImpl")
public class MemberAssetDaoImpl extends BaseDaoImpl<MemberAsset, Long> implements MemberAssetDao {

	@Override
	public MemberAsset getAssetInfo(Long memberId) {
		// member_id is unique in yun_member_asset, so at most one row comes back.
		String sql = "select * from yun_member_asset where member_id = :memberId";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("memberId", memberId);
		List<MemberAsset> list = super.query(sql, paramMap);
		// An empty result gives null instead of an exception.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public MemberAsset getMoneyAssetByAssetNo(String assetNo) {
		// No ORDER BY, so if several rows share an asset number, which one list.get(0) returns
		// depends on the database.
		String sql = "select * from yun_member_asset where asset_no = :assetNo";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("assetNo", assetNo);
		List<MemberAsset> list = super.query(sql, paramMap);
		return list.isEmpty() ? null : list.get(0);
	}
}
