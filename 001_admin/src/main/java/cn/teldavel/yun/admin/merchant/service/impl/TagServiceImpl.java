/*
 * Admin-side tag service that inherits generic operations from the base service and adds a
 * filtered, sorted page of tags and a full tag list. findPage turns the optional name, key and
 * type into a parameter map and fills in a default sort. It then hands page size, page number, the
 * map and the sort orders to the tag DAO.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.TagService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.dao.TagDao;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("tagServiceImpl")
public class TagServiceImpl extends BaseServiceImpl<Tag, Long> implements TagService {
	
	@Resource(name="tagDaoImpl")
	private TagDao tagDao;

	/**
	 * The same DAO bean is also set on the base class here, so inherited operations use it, while
	 * the field above serves this class's own queries.
	 */
	@Resource(name="tagDaoImpl")
	public void setTagDao(TagDao tagDao) {
		super.setDao(tagDao);
	}

	@Override
	public Page<Tag> findPage(String name, String key, Integer type, Pageable pageable) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(StringUtil.isNotBlank(name)){
			// The value is trimmed and gets a trailing %, so " abc " becomes "abc%"; tagKey below
			// is built the same way.
			paramMap.put("name", name.trim() + "%");
		}
		if(StringUtil.isNotBlank(key)) {
			paramMap.put("tagKey", key.trim() + "%");
		}
		if(type != null) {
			paramMap.put("type", type);
		}
		
		// With no order property the page is sorted by create_date descending; a property given
		// without a direction is left alone and falls into the unsorted branch below.
		if(!StringUtil.isNotBlank(pageable.getOrderProperty())){
			pageable.setOrderProperty("create_date");
			pageable.setOrderDirection(Order.Direction.DESC);
		}
		//模糊搜索
        if(!StringUtil.isEmpty(pageable.getSearchProperty())){
        	if(!StringUtil.isEmpty(pageable.getSearchValue())){
        		// The caller's search property is used as a map key exactly as given, so it can
        		// replace the name, tagKey or type entry set above.
        		paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
        	}
        }
        //排序
        if(StringUtil.isEmpty(pageable.getOrderProperty()) || pageable.getOrderDirection() == null){
        	return tagDao.queryForPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap, new Order[] {});
        }else{
        	Order sorts = new Order(pageable.getOrderProperty(),pageable.getOrderDirection());
        	return tagDao.queryForPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap, new Order[] {sorts});
        }
	}

	@Override
	public List<Tag> finTags() {
		return tagDao.finTags();
	}
}
