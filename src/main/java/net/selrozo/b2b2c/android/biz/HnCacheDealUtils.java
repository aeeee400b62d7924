/*
 * Measures and clears app storage through CacheManager using the held Context. The size is the sum
 * of the cache and files directories, formatted as text. Clearing deletes the cache directory, the
 * files directory and, when present, the external cache.
 */
package net.selrozo.b2b2c.android.biz;

import android.content.Context;

import net.selrozo.b2b2c.android.util.CacheManager;

/**
 * 缓存管理功能
 */
public class HnCacheDealUtils {

    private Context context;

    public HnCacheDealUtils(Context context) {
        this.context=context;
    }

    /**
     * 获取缓存的大小
     */
    public String getCacheSize(){
        //获取文件夹的路径
        String cacheUrl=context.getCacheDir().getPath();
        //获得文件大小值
        long fileValue=0;
        // Both size calls share one try, so if the files directory call throws, only the cache
        // size already added is formatted.
        try {
            //拿到缓存文件夹的大小
            fileValue=CacheManager.getFolderSize(context.getCacheDir());
            fileValue+=CacheManager.getFolderSize(context.getFilesDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //返回缓存大小
        return CacheManager.getFormatSize(fileValue);
    }

    /**
     * 清除缓存
     */
    public boolean clearCache(){
        // With a null context, true is returned and nothing is deleted.
        if(context==null)
            return true;
        CacheManager.deleteFolderFile(context.getCacheDir().getPath(),true);
        CacheManager.deleteFolderFile(context.getFilesDir().getPath(),true);
        // 外部存储不可用时 getExternalCacheDir() 返回 null
        if(context.getExternalCacheDir()!=null)
            CacheManager.deleteFolderFile(context.getExternalCacheDir().getPath(),true);
        // True is returned on every path, so the result does not report whether deletion worked.
        return true;

    }

}
