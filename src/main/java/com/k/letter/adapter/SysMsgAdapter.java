/*
 * Each row treats the message's first element as a custom element, parses its bytes as SysMsg
 * JSON, and shows its content and the message time.
 */
package com.k.letter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.vo.SysMsg;
import com.dlhh.hh4.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.toolkit.android.util.DateFormatUtils;

import base.common.core.util.JsonUtil;

/** System messages: each row the SysMsg JSON of the message's first element and its time. */
public class SysMsgAdapter extends BaseQuickAdapter<TIMMessage, BaseViewHolder> {

    public SysMsgAdapter() {
        super(R.layout.item_sys_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TIMMessage item) {
        // The bytes become text through the platform default charset before JSON parsing.
        SysMsg sysMsg = JsonUtil.fromJson(new String(((TIMCustomElem) item.getElement(0)).getData()), SysMsg.class);
        helper.setText(R.id.content, sysMsg.getContent());
        // The message timestamp is in seconds and the formatter takes milliseconds, so 1700 s
        // becomes 1,700,000 ms.
        helper.setText(R.id.time, DateFormatUtils.format(item.timestamp() * 1000L));
    }
}
