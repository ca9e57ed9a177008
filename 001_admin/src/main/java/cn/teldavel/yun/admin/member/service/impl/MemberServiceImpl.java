/*
 * Provides the admin-side member operations: paged listing, default-password update, lookup and
 * existence checks by mobile, and member creation either singly (addMember) or in bulk from the
 * first sheet of an .xls workbook (importMember). Both creation paths run the same sequence. They
 * save the Member, then save a MemberAuth marked successful with gender and birth date derived
 * from the ID number. Finally they ask the remote account service to initialise a fund account and
 * store its balance account number locally as a MemberAsset. Both are @Transactional, so an
 * unchecked exception from the remote call or the asset save rolls back the rows saved earlier in
 * that call.
 */
package cn.teldavel.yun.admin.member.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.enums.Terminal;
import cn.teldavel.tools.util.IpUtils;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.member.service.MemberService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.utils.IdcardUtils;
import cn.teldavel.yun.core.member.dao.MemberAssetDao;
import cn.teldavel.yun.core.member.dao.MemberAuthDao;
import cn.teldavel.yun.core.member.dao.MemberDao;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.entity.MemberAsset;
import cn.teldavel.yun.core.member.entity.MemberAuth;
import cn.teldavel.yun.core.member.enums.GenderEnum;
import cn.teldavel.yun.core.member.enums.IdCardTypeEnum;
import cn.teldavel.yun.core.member.enums.MemberAuthStatusEnum;
import cn.teldavel.yun.core.member.vo.MemberExcelVO;
import cn.teldavel.yun.core.member.vo.MemberVO;
import cn.teldavel.yun.fund.account.remote.AccountRemote;
import cn.teldavel.yun.fund.account.vo.AccountVO;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service实现类 - 会员
 */
@Service("memberServiceImpl")
public class MemberServiceImpl extends BaseServiceImpl<Member, Long> implements MemberService {
    
    
    /**
     * 手机正则表达式
     */
    public static final String REGEX_MOBILE = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

    /**
     * Used directly for member-specific queries; the same bean is also handed to the base class
     * through the setter below.
     */
    @Resource(name = "memberDaoImpl")
    private MemberDao memberDao;

    @Resource(name = "memberAuthDaoImpl")
    private MemberAuthDao memberAuthDao;

    /**
     * Remote proxy to the fund account service, called once for every member created.
     */
    @Resource(name = "accountRemoteProxy")
    private AccountRemote accountRemote;

    @Resource(name = "memberAssetDaoImpl")
    private MemberAssetDao memberAssetDao;
    
    /**
     * Passes the member DAO to BaseServiceImpl so inherited methods such as save, used by
     * addMember, work on members.
     */
    @Resource(name = "memberDaoImpl")
    public void setMemberDao(MemberDao memberDao) {
        super.setDao(memberDao);
    }

    @Override
    public Page<MemberVO> findPage(Pageable pageable){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("searchProperty", pageable.getSearchProperty());
        paramMap.put("searchValue", pageable.getSearchValue());
        paramMap.put("orderProperty", pageable.getOrderProperty());
        paramMap.put("orderDirection", pageable.getOrderDirection().name());

        return memberDao.findMemberPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
    }

	@Override
	public int updateMemberDefualtPwd(Long id, String pwd) {
		// Returns the DAO's int result unchanged.
		return memberDao.updateMemberDefualtPwd(id,pwd);
	}

	@Override
	@Transactional
	public List<MemberExcelVO> importMember(MultipartFile importFile) throws Exception {
		List<MemberExcelVO> message = new ArrayList<MemberExcelVO>();
		InputStream in=importFile.getInputStream();
		// HSSFWorkbook reads only the binary .xls format; an .xlsx upload throws here before any
		// row is processed.
		Workbook wb = new HSSFWorkbook(in);
        Sheet sheet = wb.getSheetAt(0);
		Row row;
        int lastRowIndex = sheet.getLastRowNum();
		// Row 0 is treated as a header and skipped; getLastRowNum is the zero-based index of the
		// last row, hence <=, e.g. header plus three data rows gives 3 and the loop runs 1..3.
		for (int rIndex = 1; rIndex <= lastRowIndex; rIndex++) {
			MemberExcelVO memberExcelVO = new MemberExcelVO();
			row = sheet.getRow(rIndex);
			// Rows never written in the sheet come back null and are skipped without any report
			// entry.
			if (row == null) {
                continue;
            }
			// All five cells must exist; a present but blank cell still passes and yields an empty
			// string, and a numeric cell renders as a double, so values are expected as text
			// cells.
			if(row.getCell(0)!=null && row.getCell(1)!=null && row.getCell(2)!=null &&row.getCell(3)!=null && row.getCell(4)!=null){
				String realname = row.getCell(0).toString();//会员姓名
				String mobile = row.getCell(1).toString();//会员手机号
				String idCard = row.getCell(2).toString();//会员身份证号
				String bankName = row.getCell(3).toString();//会员银行名称
				String bankCard = row.getCell(4).toString();//会员银行卡号

				memberExcelVO.setRealname(realname);
				memberExcelVO.setMobile(mobile);
				memberExcelVO.setIdCard(idCard);
				memberExcelVO.setBankName(bankName);
				memberExcelVO.setBankCard(bankCard);

				// 判断 手机号 格式是不正确
				if(!isMobile(mobile)){
					// Format checks run before any database lookup, so a malformed row costs no
					// queries.
					memberExcelVO.setErrorMsg(String.format("手机号[%s] 这不是一个手机号", mobile));
					message.add(memberExcelVO);
					continue;
				}

				// 判断 身份证号 格式是不正确
				if(!IdcardUtils.validateCard(idCard)){
					memberExcelVO.setErrorMsg(String.format("身份证[%s] 这不是一个身份证号", idCard));
					message.add(memberExcelVO);
					continue;
				}
				// 判断 身份证号 是否存在
				MemberAuth tempMemberAuth = memberAuthDao.idNoExists(idCard);
				if(null != tempMemberAuth){
					memberExcelVO.setErrorMsg(String.format("身份证[%s] 已经存在", idCard));
					message.add(memberExcelVO);
					continue;
				} else {
					// 判断 手机号 是否存在
					Member tempMember =memberDao.mobileExists(mobile);
					if(null != tempMember ){
						MemberAuth tmpMemberAuth =memberAuthDao.getAutonymByMemberId(tempMember.getId());
						if(null != tmpMemberAuth && StringUtil.isNotBlank(tmpMemberAuth.getIdNo())){
							memberExcelVO.setErrorMsg(String.format("手机[%s] 已经存在", mobile));
							message.add(memberExcelVO);
							continue;
						} else if(null != tempMember && null == tmpMemberAuth){
							MemberAuth memberAuth1 = new MemberAuth();
							memberAuth1.setCreateDate(new Date());
							memberAuth1.setModifyDate(null);
							memberAuth1.setRealName(realname);
							memberAuth1.setMemberId(tempMember.getId());
							memberAuth1.setIdType(IdCardTypeEnum.IDCARD.getCode());
							memberAuth1.setIdNo(idCard);
							// Gender stays unset when the ID utility returns neither "M" nor "F".
							if("M".equals(IdcardUtils.getGenderByIdCard(idCard))){
                                memberAuth1.setGender(GenderEnum.MAN.getCode());
                            }else if("F".equals(IdcardUtils.getGenderByIdCard(idCard))){
                                memberAuth1.setGender(GenderEnum.WOMEN.getCode());
                            }

						    // Birth date is stored as a string joined with "-" from the year,
						    // month and day parts of the ID number.
						    memberAuth1.setBirthDate(IdcardUtils.getYearByIdCard(idCard) + "-" + IdcardUtils.getMonthByIdCard(idCard) + "-" + IdcardUtils.getDateByIdCard(idCard));
                            memberAuth1.setPositivePath(null);
                            memberAuth1.setBackPath(null);
                            memberAuth1.setBankName(bankName);
                            memberAuth1.setBankCard(bankCard);
                            memberAuth1.setStatus(MemberAuthStatusEnum.SUCCESS.getCode());   // 默认 不需要认证 直接设置为 成功

							memberAuthDao.save(memberAuth1);
							continue;
						}  else if(null != tempMember && null != tmpMemberAuth && StringUtil.isBlank(tmpMemberAuth.getIdNo())){
							tmpMemberAuth.setIdNo(idCard);
							tmpMemberAuth.setRealName(realname);
							// Only the ID number and real name change here; bank details, gender,
							// birth date and status of the existing auth stay as they were.
							memberAuthDao.update(tmpMemberAuth);
							continue;
						}
					}

					Member member = new Member();

					MemberAuth memberAuth = new MemberAuth();

					Date date = new Date();

					// 165 random bits printed in base 36 give at most 32 characters, upper-cased.
					String token = new BigInteger(165, new SecureRandom()).toString(36).toUpperCase();

					member.setLoginPassword(null);
					member.setMobile(mobile);
					member.setCreateDate(date);
					member.setModifyDate(null);
					member.setIsLocked(false);
					member.setIsMemberAuth(true);
					member.setLockedDate(null);
					member.setPortraitPath("/app_resources/images/user.png");
					member.setRegId(null);
					member.setTerminal(Terminal.PC.getCode());
					member.setToken(token);
					member.setLoginFailureCount(0);
					// The register IP is this server's local address, since no client request is
					// available during an import.
					member.setRegisterIp(IpUtils.getLocalHostIp());
					member.setLoginIp(null);
					// Imported members start without a login password and disabled.
					member.setIsEnabled(false);

					// save returns the generated id, which is copied back onto the entity because
					// the nickname fallback needs it, e.g. id 1024 with a blank name gives
					// "SY_1024".
					Long memberId = this.memberDao.save(member);

					member.setId(memberId);
					if(StringUtil.isNotBlank(realname)){
						memberAuth.setRealName(realname);
                        member.setNickName(realname);
					} else {
						member.setNickName("SY_" + memberId);
						memberAuth.setRealName(null);
					}
					// Second write is needed because the nickname depends on the id assigned by
					// the first.
					this.memberDao.update(member);

					memberAuth.setCreateDate(date);
					memberAuth.setModifyDate(null);
					memberAuth.setMemberId(memberId);
					memberAuth.setIdType(IdCardTypeEnum.IDCARD.getCode());
					memberAuth.setIdNo(idCard);
					if("M".equals(IdcardUtils.getGenderByIdCard(idCard))){
                        memberAuth.setGender(GenderEnum.MAN.getCode());
                    }else if("F".equals(IdcardUtils.getGenderByIdCard(idCard))){
                        memberAuth.setGender(GenderEnum.WOMEN.getCode());
                    }

					memberAuth.setBirthDate(IdcardUtils.getYearByIdCard(idCard) + "-" + IdcardUtils.getMonthByIdCard(idCard) + "-" + IdcardUtils.getDateByIdCard(idCard));
					memberAuth.setPositivePath(null);
					memberAuth.setBackPath(null);
                    memberAuth.setBankName(bankName);
					memberAuth.setBankCard(bankCard);
                    memberAuth.setStatus(MemberAuthStatusEnum.SUCCESS.getCode());   // 默认 不需要认证 直接设置为 成功

					memberAuthDao.save(memberAuth);
					
					 Map<String, String> param = new HashMap<String,String >();
	                 param.put("member_account", memberId.toString());
	                 // The member id is sent as "member_account"; the balance account returned
	                 // becomes the local asset number.
	                 AccountVO vo = accountRemote.init(param);
	                 String assetNo = vo.getBalanceAccount();
	                 // 添加会员 资金账号 到本地
	                 MemberAsset memberAsset = new MemberAsset();
	                 memberAsset.setAssetNo(assetNo);
	                 memberAsset.setCreateDate(date);
	                 memberAsset.setIsEnabled(true);
	                 memberAsset.setIsLocked(false);
	                 memberAsset.setLockedDate(null);
	                 memberAsset.setMemberId(memberId);
	                 memberAsset.setModifyDate(null);
	                 memberAsset.setPayFailureCount(0);
	                 memberAsset.setPayPassword(null);

	                 //资金账号失败会抛错，事务生效
	                 this.memberAssetDao.save(memberAsset);
				}
				
			}else{
				// Copies whichever cells exist so the report still shows the partial row.
				if(null != row.getCell(0)){
					memberExcelVO.setRealname(row.getCell(0).toString());
				}
				if(null != row.getCell(1)){
					memberExcelVO.setMobile(row.getCell(1).toString());
				}
				if(null != row.getCell(2)){
					memberExcelVO.setIdCard(row.getCell(2).toString());
				}
				if(null != row.getCell(3)){
					memberExcelVO.setBankName(row.getCell(3).toString());
				}
				if(null != row.getCell(4)){
					memberExcelVO.setBankCard(row.getCell(4).toString());
				}
				// rIndex is the zero-based sheet index, so the second spreadsheet row is reported
				// as 1.
				memberExcelVO.setErrorMsg(String.format("第 [%s] 行导入失败，数据不能为空",rIndex));
				message.add(memberExcelVO);
			}
		}

		return message;
	}

	@Override
	public boolean isExistsByMobile(String mobile) {
		Member member = memberDao.mobileExists(mobile);
		if(member != null){
			return true;
		}
		return false;
	}
   /**
     * 判断是否是手机号
     */
    public static boolean isMobile(String mobile) {
        // Accepts 11 digits starting with 13, with 15 followed by any digit but 4, or with 18
        // followed by 0 or 5–9, e.g. "13800138000" matches and "14700000000" does not; a null
        // mobile throws.
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

	@Override
	@Transactional
	public void addMember(Member member, String registerIp, String idCard,
			String realname) throws Exception {

		Date date = new Date();
		String token = new BigInteger(165, new SecureRandom()).toString(36).toUpperCase();
		member.setLoginPassword(null);
		member.setCreateDate(date);
		member.setModifyDate(null);
		member.setIsLocked(false);
		member.setIsMemberAuth(true);
		member.setLockedDate(null);
		member.setPortraitPath("/app_resources/images/user.png");
		member.setTerminal(Terminal.PC.getCode());
		member.setToken(token);
		member.setLoginFailureCount(0);
		member.setRegisterIp(registerIp);
		member.setLoginIp(null);
		member.setIsEnabled(false);

		// Goes through the inherited save, which uses the member DAO set by setMemberDao, and
		// returns the new id used for the auth and asset rows.
		Long memberId = this.save(member);
		MemberAuth ma = new MemberAuth();
		ma.setCreateDate(date);
		ma.setModifyDate(null);
		ma.setMemberId(memberId);
		ma.setRealName(realname);
		ma.setIdType(IdCardTypeEnum.IDCARD.getCode());
		ma.setIdNo(idCard);
		if("M".equals(IdcardUtils.getGenderByIdCard(idCard))){
			ma.setGender(GenderEnum.MAN.getCode());
		}else if("F".equals(IdcardUtils.getGenderByIdCard(idCard))){
			ma.setGender(GenderEnum.WOMEN.getCode());
		}

		ma.setBirthDate(IdcardUtils.getYearByIdCard(idCard) + "-" + IdcardUtils.getMonthByIdCard(idCard) + "-" + IdcardUtils.getDateByIdCard(idCard));
		ma.setPositivePath(null);
		ma.setBackPath(null);
		ma.setStatus(MemberAuthStatusEnum.SUCCESS.getCode());   // 默认 不需要认证 直接设置为 成功

		memberAuthDao.save(ma);

		Map<String, String> param = new HashMap<String,String >();
		param.put("member_account", memberId.toString());
		// Same fund account initialisation as the import, keyed by the new member id.
		AccountVO vo = this.accountRemote.init(param);
		String assetNo = vo.getBalanceAccount();
		MemberAsset memberAsset = new MemberAsset();
		memberAsset.setAssetNo(assetNo);
		memberAsset.setCreateDate(date);
		memberAsset.setIsEnabled(true);
		memberAsset.setIsLocked(false);
		memberAsset.setLockedDate(null);
		memberAsset.setMemberId(memberId);
		memberAsset.setModifyDate(null);
		memberAsset.setPayFailureCount(0);
		memberAsset.setPayPassword(null);

		// 资金账号失败会抛错，事务生效
		this.memberAssetDao.save(memberAsset);
		
	}

	@Override
	public Member findByMobile(String mobile) {
		// Delegates directly to the DAO.
		return memberDao.findByMobile(mobile);
	}

}
