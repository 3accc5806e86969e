/*
 * Models one multiple-choice quiz question with an image address, a question text, four answer
 * texts and the letter of the correct one, and supplies a fixed built-in set of ten such
 * questions.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

public class QueEntity {
    public int ID;
    /**
     * In the built-in data, AnswerTrue is a single letter from A to D that names one of An1 to
     * An4; for example "B" means An2 is correct.
     */
    public String img,Question,An1,An2,An3,An4,AnswerTrue;
    /**
     * The second parameter, image, goes into the field img; the other parameters map to fields in
     * the same order they are declared.
     */
    public QueEntity(int ID,String image, String question,String an1,String an2,String an3,String an4,String answerTrue) {
        this.ID = ID;
        this.img = image;
        this.Question = question;
        this.An1 = an1;
        this.An2 = an2;
        this.An3 = an3;
        this.An4 = an4;
        this.AnswerTrue=answerTrue;


    }
    /**
     * Builds a new list on each call, so a caller can reorder or remove entries without affecting
     * later calls. The entries have IDs 1 to 10 and come back in that order.
     */
    public static List<QueEntity> getData() {
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(1, "https://img2.baidu.com/it/u=717384259,3083694181&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "世界上绵羊数量最多的国家是？", "澳大利亚","中国","新西兰","美国","B"));
        list.add(new QueEntity(2, "https://img1.baidu.com/it/u=3400241367,2178921951&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "以下哪种羊以产绒量高而闻名？", "美利奴羊","萨福克羊","柯利羊","波尔山羊","A"));
        list.add(new QueEntity(3, "https://img0.baidu.com/it/u=882029917,277449228&fm=253&fmt=auto?w=800&h=800", "在基督教文化中，羊通常象征以下哪种品质？", "勇敢","温顺","聪明","独立","B"));
        list.add(new QueEntity(4, "https://img1.baidu.com/it/u=2805244817,423265434&fm=253&fmt=auto&app=120&f=JPEG?w=608&h=456", "羊入虎口这个成语的含义是？", "安全的环境","危险的处境","美好的未来","重要的机会","B"));
        list.add(new QueEntity(5, "https://img0.baidu.com/it/u=1462164404,2633985139&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "在中国十二生肖中，羊排第几位？", "第五位","第七位","第八位","第九位","C"));
        list.add(new QueEntity(6, "https://img0.baidu.com/it/u=1218196406,3164736278&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "\"亡羊补牢\"这个成语强调的是？", "未雨绸缪的重要性","及时补救的重要性","勇于承认错误的重要性","坚持不懈的重要性","B"));
        list.add(new QueEntity(7, "https://img2.baidu.com/it/u=781121412,3164948227&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "在伊斯兰教中，哪个节日与宰羊有关？", "开斋节","宰牲节","圣纪节","夜行升霄节","B"));
        list.add(new QueEntity(8, "https://img0.baidu.com/it/u=3413716278,913561982&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500", "以下哪种羊毛最适合制作高档西装？", "山羊绒","美利奴羊毛","粗羊毛","混纺羊毛","B"));
        list.add(new QueEntity(9, "https://img0.baidu.com/it/u=2711014429,2572041231&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "在希腊神话中，以下哪位神与羊有关？", "宙斯","雅典娜","赫尔墨斯","阿波罗","A"));
        list.add(new QueEntity(10, "https://img0.baidu.com/it/u=2180177442,270395946&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500", "\"羊肠小道\"这个成语形容的是？", "宽阔的道路","狭窄曲折的小路","繁华的商业街","直线高速公路","B"));
        return list;
    }

}
