/*
 * Static sample data: video address strings and display titles for a video list.
 */
package com.fendara.heartoflistening.bean;

public class DataProvider {
    /**
     * 7 entries, while the title array holds 24, so pairing the arrays by index needs an index
     * below 7.
     */
    public static String[] VideoPlayerList= {
            "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4",
            "http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4",
            "http://vfx.mtime.cn/Video/2019/03/19/mp4/190319222227698228.mp4",
            "http://vfx.mtime.cn/Video/2019/03/19/mp4/190319212559089721.mp4",
            "http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4",
            "http://vfx.mtime.cn/Video/2019/03/18/mp4/190318214226685784.mp4",
            "http://vfx.mtime.cn/Video/2019/03/19/mp4/190319104618910544.mp4",
    };

    /**
     * Titles repeat in blocks of eight.
     */
    public static String[] VideoPlayerTitle= {
            "大家好，我是林小木",
            "如果项目可以，可以给个star",
            "有bug，可以直接提出来，欢迎一起探讨",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "逗比逗比把本地项目代码复制到拷贝的仓库",
            "大家好，我是林小木",
            "如果项目可以，可以给个star",
            "有bug，可以直接提出来，欢迎一起探讨",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "逗比逗比把本地项目代码复制到拷贝的仓库",
            "大家好，我是林小木",
            "如果项目可以，可以给个star",
            "有bug，可以直接提出来，欢迎一起探讨",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "把本地项目代码复制到拷贝的仓库",
            "依次输入命令上传代码",
            "逗比逗比把本地项目代码复制到拷贝的仓库",
    };
}
