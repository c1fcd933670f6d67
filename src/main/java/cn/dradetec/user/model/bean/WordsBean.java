/*
 * Holds a text-recognition reply in three nested levels: the outer bean carries an error message
 * and a Result, the Result carries a list of blocks, and each block carries one string of words.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Text recognised in a picture: error_msg is empty when it worked, result holds the blocks of
 * words.
 */
public class WordsBean {

    private String error_msg;
    private Result result;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * Stays null until setWords_block_list is called, so a reply with no blocks can reach
         * callers as null rather than as an empty list.
         */
        private List<WordsBlockItem> words_block_list;

        public List<WordsBlockItem> getWords_block_list() {
            return words_block_list;
        }

        public void setWords_block_list(List<WordsBlockItem> words_block_list) {
            this.words_block_list = words_block_list;
        }
    }

    public static class WordsBlockItem {

        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
