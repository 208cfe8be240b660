package com.videogo.log.flow.biz;

import java.util.List;

/**
 * 业务流程埋点的数据源
 */
public interface BizFlowDataSource {
    /** 记录本次运行中第 index 个业务节点 key */
    void logBizKey(int index, int key);

    /** 上一次运行记录的业务流程 */
    List<BizKeyInfo> getLastBizFlow();

    /** 删除某次运行的记录 */
    void removeBizFlow(String lid);
}
