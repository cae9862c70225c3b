package lib.json.converter;

import com.google.gson.Gson;

import java.util.List;

public class ListJsonConverter {

    public String toJson(List<?> list) {
        return new Gson().toJson(list);
    }
}
