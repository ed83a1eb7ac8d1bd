package com.igexin.push.detect;

import com.igexin.push.config.PushConfig;

/**
 * 探测配置类
 */
public class DetectConfig {

    /**
     * IP可用性检测超时时间
     */
    public static final long defaultTimeout = PushConfig.detectTimeout;

    /**
     * 默认探测结果间隔
     */
    public static final long defaultInterval = PushConfig.detectInterval;

}
