/*
 * Single callback reporting, as a boolean, whether an encrypted file copy was saved.
 */
package com.zalnoza.app.study.listener;

/**
 * @Description 阿里云拷贝加密文件监听接口
 */
public interface AliCopyEncryptedFileListener {
    public void isFileSave(boolean isSave);
}
