/*
 * Builds article lists by parsing a JSON array from an asset file, one ArticleModel per element.
 */
package tai.mengzhu.circle.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.AssetReader;

/**
 * One article: a picture address, a title and its text. The two article lists are JSON files in assets.
 */
public class ArticleModel implements Serializable {
    /**
     * The class is Serializable so a model can be put in an Intent extra, as
     * ArticleDetailActivity.start does.
     */
    public String img, title, des;

    /**
     * 饲料大全
     */
    public static List<ArticleModel> getData1() {
        return read("feed.json");
    }

    /**
     * 羊病全解
     */
    public static List<ArticleModel> getData2() {
        return read("sheep_disease.json");
    }

    private static List<ArticleModel> read(String asset) {
        List<ArticleModel> list = new ArrayList<>();
        try {
            // Each call reads and parses the file again; nothing is cached.
            JSONArray array = new JSONArray(AssetReader.readAsset(asset));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ArticleModel model = new ArticleModel();
                // getString throws when a key is missing, which ends the loop, so the list keeps
                // only the elements parsed before the bad one.
                model.img = object.getString("img");
                model.title = object.getString("title");
                model.des = object.getString("des");
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
