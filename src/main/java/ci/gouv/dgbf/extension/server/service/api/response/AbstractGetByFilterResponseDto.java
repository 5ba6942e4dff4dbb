package ci.gouv.dgbf.extension.server.service.api.response;

/**
 * A page of T found by a filter : each subclass holds its own datas.
 */
public abstract class AbstractGetByFilterResponseDto<T> {

}
