/*
 * Serializes any list to a JSON string through JsonUtil.
 */
package lib.json.converter;

import base.common.core.util.JsonUtil;

import java.util.List;

public class ListJsonConverter {

    public String toJson(List<?> list) {
        return JsonUtil.toJson(list);
    }
}
