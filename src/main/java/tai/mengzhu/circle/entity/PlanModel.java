/*
 * A serializable LitePal record with three public string fields: title, content and date.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PlanModel extends LitePalSupport implements Serializable {
    public String title,content,date;
}
