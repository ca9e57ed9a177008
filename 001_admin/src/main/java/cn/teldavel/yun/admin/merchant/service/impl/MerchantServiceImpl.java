/*
 * Creates, updates and looks up merchants, tying in image handling, address geocoding and tag
 * links. saveMerchant and updateMerchant both prepare images through MerchantImageService.build
 * first, then default the logo, fill coordinates from an HTTP geocoding call and write the
 * merchant. After that they write its image rows and its tag rows. saveMerchant is not
 * transactional: it logs and swallows errors and returns null when the merchant row is not saved.
 * updateMerchant is @Transactional and rethrows persistence failures.
 */
package cn.teldavel.yun.admin.merchant.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.MerchantImageService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.dao.MerchantDao;
import cn.teldavel.yun.core.merchant.dao.MerchantImageDao;
import cn.teldavel.yun.core.merchant.dao.MerchantTagDao;
import cn.teldavel.yun.core.merchant.dao.TagDao;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;
import cn.teldavel.yun.core.merchant.entity.MerchantTag;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service("merchantServiceImpl")
public class MerchantServiceImpl extends BaseServiceImpl<Merchant, Long> implements MerchantService {
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Key and endpoint of the geocoding service, read from configuration; getLatAndLngByAddress
	 * joins them into its request URL.
	 */
	@Value("${baidu_ak}")
	private String baiduAK;
	@Value("${baidu_api}")
	private String baiduApi;

	@Resource(name = "merchantDaoImpl")
	private MerchantDao merchantDao;
	@Resource(name = "merchantImageServiceImpl")
	private MerchantImageService merchantImageService;
	@Resource(name = "merchantImageDaoImpl")
	private MerchantImageDao merchantImageDao;
	@Resource(name = "merchantTagDaoImpl")
	private MerchantTagDao merchantTagDao;
	@Resource(name = "tagDaoImpl")
	private TagDao tagDao;

	/**
	 * Passes the merchant DAO to the base class so that inherited generic methods work on
	 * merchants; the merchantDao field is injected separately for the calls made here.
	 */
	@Resource(name = "merchantDaoImpl")
	public void setMerchantDao(MerchantDao merchantDao) {
		super.setDao(merchantDao);
	}

	@Override
	public List<Merchant> findMerchantsByCategoryId(Long categoryId) {
		return merchantDao.findMerchantsByCategoryId(categoryId);
	}

	@Override
	public List<Merchant> findMerchantsByCategoryId(Long merchantCategoryId, Date beginDate, Date endDate) {
		return merchantDao.findMerchantsByCategoryId(merchantCategoryId, beginDate, endDate);
	}

	@Override
	public boolean isCodeExist(Long id, String code) {
		return merchantDao.isCodeExist(id, code);
	}

	@Override
	public Page<Merchant> findMerchantByBrandId(Integer pageNumber, Integer pageSize, String brandId,
			String merchantCode, String merchantName, String createTime, String endTime, String orderProperty,
			String orderDirection) {
		return merchantDao.findMerchantByBrandId(pageNumber, pageSize, brandId, merchantCode, merchantName,
				createTime, endTime, orderProperty, orderDirection);
	}

	@Override
	public Page<Merchant> findPage(Long categoryId, String code, String name, Long brandId, String isOpenPaymen,
			String isAllianceStore, Boolean isTop, Pageable pageable) {
		int pageNo = pageable.getPageNumber();
		int pageSize = pageable.getPageSize();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The free-text search is added under its own property name only when a value is given;
		// the fixed filters below are always put, even when null, so the DAO must ignore null
		// entries.
		if (!StringUtil.isEmpty(pageable.getSearchValue())) {
			paramMap.put(pageable.getSearchProperty(), pageable.getSearchValue());
		}
		paramMap.put("orderProperty", pageable.getOrderProperty());
		paramMap.put("orderDirection", pageable.getOrderDirection());
		paramMap.put("categoryId", categoryId);
		paramMap.put("code", code);
		paramMap.put("name", name);
		paramMap.put("brandId", brandId);
		paramMap.put("isOpenPaymen", isOpenPaymen);
		paramMap.put("isAllianceStore", isAllianceStore);
		paramMap.put("isTop", isTop);
		return merchantDao.findPage(pageNo, pageSize, paramMap);
	}

	@Override
	public Long saveMerchant(Merchant merchant) {
		Assert.notNull(merchant);
		try {
			// 处理图片
			for (MerchantImage merchantImage : merchant.getMerchantImages()) {
				merchantImageService.build(merchantImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("保存时商家图片处理失败!");
		}
		// 设置缺省image
		if (merchant.getLogo() == null && getThumbnail(merchant) != null) {
			merchant.setLogo(getThumbnail(merchant));
		}
		merchant.setCreateDate(new Date());
		merchant.setScore(0f);
		merchant.setScoreCount(0L);
		merchant.setTotalScore(BigDecimal.ZERO);
		// Coordinates are filled only for a non-blank address; a failed lookup stores null
		// latitude and longitude.
		if (StringUtil.isNotBlank(merchant.getAddress())) {
			Map<String, Double> latAndLngMap = getLatAndLngByAddress(merchant.getAddress());
			merchant.setLatitude(latAndLngMap.get("lat"));
			merchant.setLongitude(latAndLngMap.get("lng"));
		}
		// 保存商家基本信息
		Long merchantId = null;
		try {
			// If saving fails, merchantId stays null, so images and tags are skipped and null is
			// returned.
			merchantId = merchantDao.save(merchant);
			merchant.setId(merchantId);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("保存商家失败!");
		}
		// 批量保存商家图片
		if (merchantId != null) {
			try {
				for (MerchantImage merchantImage : merchant.getMerchantImages()) {
					// Each image row needs the new merchant id before the batch insert.
					merchantImage.setMerchantId(merchantId);
				}
				merchantImageDao.batchSaveMerchantImage(merchant.getMerchantImages());
				merchantTagDao.batchSaveMerchantTag(getMerchantTags(merchant));
			} catch (Exception e) {
				e.printStackTrace();
				logger.error("保存商家图片失败!");
			}
		}
		return merchantId;
	}

	@Override
	@Transactional
	public void updateMerchant(Merchant merchant) {
		Assert.notNull(merchant);
		try {
			// 处理图片
			for (MerchantImage merchantImage : merchant.getMerchantImages()) {
				merchantImageService.build(merchantImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("修改时商家图片处理失败!");
		}

		// 处理实体对象字段
		if (merchant.getLogo() == null && getThumbnail(merchant) != null) {
			merchant.setLogo(getThumbnail(merchant));
		}
		// Creation date, score fields and coordinates are not taken from the submitted form but
		// copied from the stored row.
		Merchant source = merchantDao.get(merchant.getId());
		merchant.setCreateDate(source.getCreateDate());
		merchant.setScore(source.getScore());
		merchant.setScoreCount(source.getScoreCount());
		merchant.setTotalScore(source.getTotalScore());
		merchant.setLatitude(source.getLatitude());
		merchant.setLongitude(source.getLongitude());
		// The address is re-geocoded only when it differs from the stored one, so unchanged
		// addresses cost no HTTP call.
		if (StringUtil.isNotBlank(merchant.getAddress()) && !merchant.getAddress().equals(source.getAddress())) {
			Map<String, Double> latAndLngMap = getLatAndLngByAddress(merchant.getAddress());
			merchant.setLatitude(latAndLngMap.get("lat"));
			merchant.setLongitude(latAndLngMap.get("lng"));
		}
		// 保存商家基本信息
		try {
			merchantDao.update(merchant);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("更新商家基本信息失败!");
			// Rethrown so the transaction rolls back instead of continuing with image and tag
			// writes.
			throw e;
		}

		// 批量保存商家图片
		if (merchant != null && merchant.getId() != null) {
			Long merchantId = merchant.getId();
			// Images are replaced, not merged: all stored rows for the merchant are deleted and
			// the submitted list is inserted. A failure here propagates and rolls the whole
			// update back, the delete included.
			merchantImageDao.deleteByMerchantId(merchantId);
			try {
				for (MerchantImage merchantImage : merchant.getMerchantImages()) {
					merchantImage.setMerchantId(merchantId);
				}
				merchantImageDao.batchSaveMerchantImage(merchant.getMerchantImages());
				// Tags, like images, are replaced: the old links are deleted and the current set
				// is inserted.
				merchantTagDao.deleteByMerchantId(merchantId);
				merchantTagDao.batchSaveMerchantTag(getMerchantTags(merchant));
			} catch (Exception e) {
				e.printStackTrace();
				logger.error("保存商家图片失败!");
				throw e;
			}
		}
		// Runs after the update, so it only affects the object held by the caller, not the stored
		// row.
		if (merchant.getScore() == null) {
			merchant.setScore(0f);
		}
	}

	/**
	 * Returns the medium path of the first image flagged as default, or null when there is none.
	 */
	private String getThumbnail(Merchant merchant) {
		List<MerchantImage> merchantImages = merchant.getMerchantImages();
		if (merchantImages != null && !merchantImages.isEmpty()) {
			for (MerchantImage merchantImage : merchantImages) {
				if (merchantImage.getIsDefault() != null && merchantImage.getIsDefault()) {
					return merchantImage.getMedium();
				}
			}
		}
		return null;
	}

	/**
	 * The merchant's tag rows: each tag whose name is listed in the merchant's tag string of the
	 * tag's type (searchTag, evaluateTag, serveTag for TagType codes 0, 1, 2).
	 */
	private List<MerchantTag> getMerchantTags(Merchant merchant) {
		String[] names = { merchant.getSearchTag(), merchant.getEvaluateTag(), merchant.getServeTag() };
		List<MerchantTag> merchantTags = new ArrayList<MerchantTag>();
		for (Tag tag : tagDao.finTags()) {
			Integer type = tag.getType();
			// The name string is given a leading comma and searched for ",name,". For example,
			// searchTag "a,b," matches tags "a" and "b", but with "a,b" only "a" matches, because
			// ",a,b" has no ",b,".
			if (type != null && type >= 0 && type < names.length && names[type] != null
					&& ("," + names[type]).contains("," + tag.getName() + ",")) {
				merchantTags.add(new MerchantTag(merchant.getId(), tag.getId()));
			}
		}
		return merchantTags;
	}

	@Override
	public Merchant findByCode(String merchantCode) {
		return merchantDao.findByCode(merchantCode);
	}

	@Override
	public Merchant findById(Long merchantId) {
		return merchantDao.get(merchantId);
	}

	/**
	 * Returns a map with "lat" and "lng" entries, each null when the lookup fails or the response
	 * lacks them.
	 */
	public Map<String, Double> getLatAndLngByAddress(String addr) {
		String address = "";
		String lat = "";
		String lng = "";
		try {
			// The address is URL-encoded as UTF-8 so that non-ASCII characters survive in the
			// query string.
			address = URLEncoder.encode(addr, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = String.format(baiduApi + "?ak=" + baiduAK + "&output=json&address=%s",
				address);
		URL myURL = null;
		URLConnection httpsConn = null;
		try {
			myURL = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			httpsConn = myURL.openConnection();
			if (httpsConn != null) {
				InputStreamReader insr = new InputStreamReader(httpsConn.getInputStream(), "UTF-8");
				BufferedReader br = new BufferedReader(insr);
				String data = null;
				// Only the first line of the response is read; the whole JSON is expected on that
				// line.
				if ((data = br.readLine()) != null) {
					// The values are cut from the raw text rather than parsed. For example, from
					// {"location":{"lng":116.3,"lat":39.9},"precise":1} lat is the text between
					// "lat": and },"precise", giving 39.9, and lng is the text between "lng": and
					// ,"lat", giving 116.3.
					if (data.indexOf("\"lat\":") != -1 && data.indexOf("\"lng\":") != -1) {
						lat = data.substring(data.indexOf("\"lat\":") + "\"lat\":".length(),
								data.indexOf("},\"precise\""));
						lng = data.substring(data.indexOf("\"lng\":") + "\"lng\":".length(), data.indexOf(",\"lat\""));
					}
				}
				insr.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			logger.error("获取经纬度失败!");
		}
		// Both entries are keyed on whether lat was found.
		Map<String, Double> map = new HashMap<String, Double>();
		map.put("lat", StringUtil.isNotBlank(lat) ? new Double(lat) : null);
		map.put("lng", StringUtil.isNotBlank(lat) ? new Double(lng) : null);
		return map;
	}

	@Override
	public Long getMaxMerchantId() {
		return merchantDao.getMaxMerchantId();
	}

}
