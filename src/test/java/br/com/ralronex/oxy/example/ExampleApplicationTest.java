/*
 * Drives the example service through MockMvc in a full Spring context and checks the library end
 * to end. The tests cover API url building, its errors for blank values and the devlocal switch.
 * They also cover module lookup from the Referer and MODULO headers, and the environment map built
 * from an entity and the EXERCICIO header. Every test shares one context, so the test that changes
 * the active profile restores it in finally.
 */
package br.com.ralronex.oxy.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.ralronex.console.dto.EnderecoDTO;
import br.com.ralronex.console.dto.EntidadeDTO;
import br.com.ralronex.oxy.repository.AppParams;
import br.com.ralronex.oxy.repository.dto.FiltroDTO;
import br.com.ralronex.oxy.repository.dto.ParamValueDTO;
import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.ParametrosAmbienteAise;
import br.com.ralronex.oxy.repository.enumerable.SystemParam;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class ExampleApplicationTest {

    /**
     * Three %s slots are filled in order: id, item, then ano. ano is required and mes is blank but
     * not required, so only ano can fail; the url already has ?tipo=pdf, so appended params follow
     * an &.
     */
    private static final String API = "{\"modulo\":\"OXY\",\"url\":\"/notas/{id}/itens/{item}?tipo=pdf\","
            + "\"pathVariables\":[{\"nome\":\"id\",\"value\":\"%s\"},{\"nome\":\"item\",\"value\":\"%s\"}],"
            + "\"queryParams\":[{\"nome\":\"ano\",\"value\":\"%s\",\"requerido\":true},{\"nome\":\"mes\",\"value\":\"\"}]}";

    @Autowired
    MockMvc mvc;

    @Autowired
    ObjectMapper mapper;

    @Autowired
    AppParams appParams;

    @Autowired
    ConfigurableEnvironment environment;

    ResultActions apiUrl(String... valores) throws Exception {
        // The cast passes the array as the format arguments themselves rather than as a single
        // argument.
        return mvc.perform(post("/api-url").contentType(MediaType.APPLICATION_JSON).content(String.format(API, (Object[]) valores)));
    }

    ResultActions modulo(String referer, String codigo) throws Exception {
        var request = get("/modulo");
        // Each header is sent only when given, so a null codigo exercises a request without
        // MODULO.
        if (referer != null) request.header("Referer", referer);
        if (codigo != null) request.header("MODULO", codigo);
        return mvc.perform(request);
    }

    @Test
    void cloudApiAddressUsesTheRequestHost() throws Exception {
        // The /oxy-api prefix goes before the filled path, ano=2024 is appended after tipo=pdf,
        // and the blank optional mes is dropped.
        apiUrl("7", "2", "2024").andExpect(content().string("https://api-server.example/oxy-api/notas/7/itens/2?tipo=pdf&ano=2024"));
        // AppParams serializes to the single isDevLocal flag, false without the devlocal profile.
        assertEquals("{\"isDevLocal\":false}", mapper.writeValueAsString(appParams));
    }

    @Test
    void blankValuesAreNamed() throws Exception {
        // A single space counts as blank just like the empty string, and the message names both
        // missing variables, comma separated.
        apiUrl(" ", "", "2024").andExpect(status().isBadRequest())
                .andExpect(content().string("Os path variables não foram informados (id, item)"));
        apiUrl("7", "2", "").andExpect(status().isBadRequest())
                .andExpect(content().string("Os query params não foram informados (ano)"));
    }

    @Test
    void localApiAddressUsesPort4200WithTheDevlocalProfile() throws Exception {
        // The environment belongs to the shared context, so leaving this profile set would change
        // every later test.
        environment.setActiveProfiles("devlocal");
        try {
            apiUrl("7", "2", "2024").andExpect(content().string("http://localhost:4200/oxy-api/notas/7/itens/2?tipo=pdf&ano=2024"));
            assertEquals("{\"isDevLocal\":true}", mapper.writeValueAsString(appParams));
        } finally {
            // Calling with no arguments clears all active profiles.
            environment.setActiveProfiles();
        }
    }

    @Test
    void moduloComesFromRefererOrHeader() throws Exception {
        // The modulo query parameter of the Referer wins over its path and gives OXY; header code
        // 2 gives CONSOLE.
        modulo("https://app.example/console/notas?aba=1&modulo=OXY", "2")
                .andExpect(jsonPath("$.modulo").value("OXY"))
                .andExpect(jsonPath("$.moduloFromCodigoHeader").value("CONSOLE"));
        // Without a modulo parameter the path segment console gives CONSOLE; header code 01 gives
        // OXY.
        modulo("https://app.example/console?aba=1", "01")
                .andExpect(jsonPath("$.modulo").value("CONSOLE"))
                .andExpect(jsonPath("$.moduloFromCodigoHeader").value("OXY"));
        // An unrecognized path and a missing header both fall back to OXY_UNKNOWN instead of
        // failing.
        modulo("https://app.example/financeiro/notas", null)
                .andExpect(jsonPath("$.modulo").value("OXY_UNKNOWN"))
                .andExpect(jsonPath("$.moduloFromCodigoHeader").value("OXY_UNKNOWN"));
        // An explicit but unknown modulo parameter is an error, not a fallback, answered with 400
        // by the controller's handler.
        modulo("https://app.example/oxy?modulo=FINANCEIRO", null).andExpect(status().isBadRequest())
                .andExpect(content().string("Módulo FINANCEIRO não encontrado"));
    }

    @Test
    void environmentParametersOfTheEntity() throws Exception {
        String entidade = "{\"nome\":\"Prefeitura de Curitiba\",\"endereco\":{\"uf\":\"PR\"}}";
        // The header text 2023 comes back as the number 2023; PDescUF is built from uf, and PData
        // is today as dd/MM/yyyy.
        mvc.perform(post("/parametros-ambiente").header("EXERCICIO", "2023").contentType(MediaType.APPLICATION_JSON).content(entidade))
                .andExpect(jsonPath("$.PNomeEntidade").value("Prefeitura de Curitiba"))
                .andExpect(jsonPath("$.PExercicio").value(2023))
                .andExpect(jsonPath("$.PDescUF").value("Estado do PR"))
                .andExpect(jsonPath("$.PData").value(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(LocalDate.now())))
                .andExpect(jsonPath("$.PMaskCNPJ").value("XX.XXX.XXX/XXXX-XX"))
                .andExpect(jsonPath("$.PFiltroRelatorio").value(""));
        // Without the EXERCICIO header PExercicio falls back to the current year.
        mvc.perform(post("/parametros-ambiente").contentType(MediaType.APPLICATION_JSON).content(entidade))
                .andExpect(jsonPath("$.PExercicio").value(LocalDate.now().getYear()));
    }

    @Test
    void filterDescriptionJoinsFiltersAndParams() {
        var ano = new FiltroDTO();
        ano.setCaption("Ano");
        ano.setValue("2024");
        // A filter with no value is left out of the description.
        var vazio = new FiltroDTO();
        vazio.setCaption("Mês");
        // This param has no caption; its label Exercicio comes from its EXERCICIO system type.
        var exercicio = new ParamValueDTO("exercicio", 2024, InputType.INTEGER);
        exercicio.setSystemParamType(SystemParam.EXERCICIO);
        var tipo = new ParamValueDTO("tipo", "A", InputType.TEXT);
        tipo.setCaption("Tipo");
        var entidade = new EntidadeDTO("Prefeitura", new EnderecoDTO("SC"));

        // Called directly, without HTTP, so the lists can hold filters and params.
        var mapa = ParametrosAmbienteAise.toMap(entidade, List.of(ano, vazio), List.of(exercicio, tipo));

        // Filters come first and params after, each as caption=value joined by single spaces.
        assertEquals("Ano=2024 Exercicio=2024 Tipo=A", mapa.get("PFiltroRelatorio"));
        // The map's keys are exactly the declared parameter names, none missing and none extra.
        assertEquals(Set.copyOf(ParametrosAmbienteAise.getParametros()), mapa.keySet());
    }
}
