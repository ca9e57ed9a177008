package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.yun.attach.vo.FileInfo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: FileService   文件上传、下载及浏览接口
 */
public interface FileService {
    /**
     * 是否允许上传
     *
     * @param fileType
     * @param srcFile
     * @return
     */
    public boolean isValid(FileInfo.FileType fileType, MultipartFile srcFile);

    /**
     * 下载文件
     *
     * @param path
     * @return
     */
    public byte[] download(String path);

    /**
     * 上传文件
     *
     * @param fileType
     * @param multipartFile
     * @param isPrivate
     * @return
     */
    public String upload(FileInfo.FileType fileType, MultipartFile multipartFile, boolean isPrivate);

    /**
     * 列出文件
     *
     * @param path
     * @param fileType
     * @param orderType
     * @return
     */
    public List<FileInfo> browser(String path, FileInfo.FileType fileType, FileInfo.OrderType orderType);

    /**
     * 获取url
     *
     * @param path
     * @return
     */
    public String getUrl(String path);
}
