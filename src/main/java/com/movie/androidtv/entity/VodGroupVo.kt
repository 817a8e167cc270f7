package com.movie.androidtv.entity

class VodGroupVo : BaseModel() {
    lateinit var vod: Vod
    var from: String = ""
    var server: String = ""
    var note: String = ""
    var serverVo: ServerVo = ServerVo()
    var episodes: List<EpisodeVo> = mutableListOf<EpisodeVo>()

    fun parse_urls(episodes_url: String) {
        if(episodes_url.trim().isEmpty()){
            return
        }
        val urls = episodes_url.split("#")
        this.episodes = urls.mapIndexed { index, url ->
            val episode = EpisodeVo().apply {
                title = "第${index + 1}集"
                this.url = url
                this.groupVo = this@VodGroupVo
            }
            val url_split = url.split("$")
            if (url_split.size >= 2) {
                episode.title = url_split[0]
                episode.url = url_split[1]
            }
            episode
        }
    }


    companion object {
        fun parse(
            vod: Vod,
            server_d: Map<String, ServerVo>,
            from: String,
            server: String,
            url: String,
            note: String,
        ): List<VodGroupVo> {
            if (from.trim().isEmpty() || server.trim().isEmpty() || url.trim().isEmpty()) {
                return emptyList()
            }
            val from_list = from.trim().split("$\$\$")
            val server_list = server.trim().split("$\$\$")
            val note_list = note.trim().split("$\$\$")
            val url_list = url.trim().split("$\$\$")
            val group_list = from_list.mapIndexed { index, f ->
                val group = VodGroupVo().apply {
                    this.vod = vod
                    this.from = f
                    this.server = server_list.getOrElse(index) { "" }
                    this.serverVo = server_d[f]
                        ?: ServerVo().apply {
                            this.from = f
                            this.show = f
                        }
                    this.serverVo.vod_group_vo = this
                    this.note = note_list.getOrElse(index) { "" }
                    this.parse_urls(url_list[index])
                }
                group
            }
            return group_list
        }
    }
}
