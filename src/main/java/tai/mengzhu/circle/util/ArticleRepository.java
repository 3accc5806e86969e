package tai.mengzhu.circle.util;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Searches the feed and sheep-disease articles.
 */
public class ArticleRepository {

    private static ArticleRepository instance;

    public static synchronized ArticleRepository getInstance() {
        if (instance == null) {
            instance = new ArticleRepository();
        }
        return instance;
    }

    /**
     * The articles of both lists, in list order, whose title or text contains the keyword.
     */
    public List<ArticleModel> search(String keyword) {
        List<ArticleModel> all = new ArrayList<>(ArticleModel.getData1());
        all.addAll(ArticleModel.getData2());
        List<ArticleModel> found = new ArrayList<>();
        for (ArticleModel model : all) {
            if (model.title.contains(keyword) || model.des.contains(keyword)) {
                found.add(model);
            }
        }
        return found;
    }
}
